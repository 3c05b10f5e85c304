/*
 * Scrolls along its orientation through LinearLayoutManager, then sets the scale of each attached
 * child from its distance to the midpoint. Each scroll method returns 0 on the other axis; the
 * scale is interpolated between s0 and s1 over d0..d1, and is 1f when d0 equals d1.
 */
package taltelin.breathing.prana.meditate.helpers.views

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CenterZoomLayoutManager protected constructor() : LinearLayoutManager(null as Context?) {
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // When orientation is not 0 nothing scrolls and children keep their current scale.
        if (orientation != 0) return 0
        // Scaling runs after the superclass has moved the children.
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        val midPoint = width / 2f
        val d0 = 0f
        // d1 is d0 times midPoint, so with d0 at 0 it is 0 for any width and every child below
        // gets scale 1f.
        val d1 = d0 * midPoint
        val s0 = 0f      // центральный элемент
        val s1 = 0f      // на «дистанции» d1 от центра масштаб вернётся к 1f
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)!!
            // E.g. width 1000, child decorated 600..800: centre 700, d 200.
            val d = Math.abs(midPoint - (getDecoratedLeft(child)+getDecoratedRight(child))/2f)
            child.scaleX = if (d1 == d0) 1f else 1f + (s1 - s0) * (Math.min(d1, d) - d0) / (d1 - d0)
            child.scaleY = if (d1 == d0) 1f else 1f + (s1 - s0) * (Math.min(d1, d) - d0) / (d1 - d0)
        }
        return scrolled
    }
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Mirror of scrollHorizontallyBy using height, getDecoratedTop and getDecoratedBottom in
        // place of width, getDecoratedLeft and getDecoratedRight.
        if (orientation != 1) return 0
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        val midPoint = height / 2f
        val d0 = 0f
        // Here too d1 is 0, so each child is scaled to 1f.
        val d1 = d0 * midPoint
        val s0 = 0f
        val s1 = 0f
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)!!
            val d = Math.abs(midPoint - (getDecoratedTop(child)+getDecoratedBottom(child)) / 2f)
            child.scaleX = if (d1 == d0) 1f else 1f + (s1 - s0) * (Math.min(d1, d) - d0) / (d1 - d0)
            child.scaleY = if (d1 == d0) 1f else 1f + (s1 - s0) * (Math.min(d1, d) - d0) / (d1 - d0)
        }
        return scrolled
    }
}
