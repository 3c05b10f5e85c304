package taltelin.breathing.prana.meditate.helpers.views

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.e
import androidx.recyclerview.widget.f
import unnamed.dr3

class CenterZoomLayoutManager protected constructor() : LinearLayoutManager(null as Context?) {
    override fun u0(dx: Int, state: dr3, recycler: f): Int {
        // When p is not 0 nothing scrolls and children keep their current scale.
        if (p != 0) return 0
        val scrolled = super.u0(dx, state, recycler)
        val midPoint = n / 2f
        val d0 = 0f
        val d1 = d0 * midPoint
        val s0 = 0f      // центральный элемент
        val s1 = 0f      // на «дистанции» d1 от центра масштаб вернётся к 1f
        for (i in 0 until v()) {
            val child: View = u(i)
            val d = Math.abs(midPoint - (e.D(child)+e.A(child))/2f)
            // Linear interpolation: scale is 1 at d = d0 and 1 + (s1 - s0) once d reaches d1,
            // staying there beyond it.
            child.scaleX = 1f + (s1 - s0) * (Math.min(d1, d) - d0) / (d1 - d0)
            child.scaleY = 1f + (s1 - s0) * (Math.min(d1, d) - d0) / (d1 - d0)
        }
        return scrolled
    }
    override fun w0(dy: Int, state: dr3, recycler: f): Int {
        // Mirror of u0 using o, e.y and e.E in place of n, e.D and e.A.
        if (p != 1) return 0
        val scrolled = super.w0(dy, state, recycler)
        val midPoint = o / 2f
        val d0 = 0f
        val d1 = d0 * midPoint
        val s0 = 0f
        val s1 = 0f
        for (i in 0 until v()) {
            val child: View = u(i)
            val d = Math.abs(midPoint - (e.y(child)+e.E(child)) / 2f)
            child.scaleX = 1f + (s1 - s0) * (Math.min(d1, d) - d0) / (d1 - d0)
            child.scaleY = 1f + (s1 - s0) * (Math.min(d1, d) - d0) / (d1 - d0)
        }
        return scrolled
    }
}
