/*
 * Builds a swipe-to-reveal button strip on top of ItemTouchHelper. While a row is swiped left,
 * onChildDraw asks instantiateUnderlayButton for that row's buttons once, caches them by position
 * and paints them in the uncovered space, scaling the row's travel to the strip's width. When the
 * swipe completes, onSwiped makes that row's buttons the tappable set and records the row in
 * swipedPos. A touch listener on the list passes taps inside that row to a GestureDetector, which
 * offers each tap to the buttons; a press elsewhere, or a tap that hits a button, rebinds the row
 * closed.
 */
package taltelin.breathing.prana.meditate.ui.cycle

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import taltelin.breathing.prana.meditate.helpers.MUtils

/**
 * Swiping a row to the left reveals the buttons that instantiateUnderlayButton adds under it; a tap
 * on a button calls its listener with the row's position. With dragEnabled rows can also be moved
 * up and down, and the caller wraps this callback in the ItemTouchHelper it starts drags with;
 * otherwise the helper attaches its own ItemTouchHelper to the list. close() detaches it.
 */
abstract class SwipeAndDragHelper(
    context: Context,
    private val recyclerView: RecyclerView,
    private val contract: ActionCompletionContract,
    private val dragEnabled: Boolean
) : ItemTouchHelper.Callback() {

    /**
     * onMove reports each drag step with the old and new adapter positions; onSwiped reports the
     * row whose buttons are now open.
     */
    interface ActionCompletionContract {
        fun onViewMoved(oldPosition: Int, newPosition: Int)
        fun onViewSwiped(position: Int)
    }

    fun interface UnderlayButtonClickListener {
        fun onClick(pos: Int)
    }

    /**
     * Width of one button in pixels; both the swipe threshold and the row's capped travel are
     * multiples of it.
     */
    private val buttonWidth = MUtils.dpToPx(72)
    /**
     * Adapter position of the row left open with its buttons showing, or -1 when none is open.
     */
    private var swipedPos = -1
    private var buttons: MutableList<UnderlayButton> = ArrayList()
    /**
     * Filled while swipes are drawn, so instantiateUnderlayButton runs once per row until the next
     * completed swipe clears the cache.
     */
    private val buttonsByPosition = HashMap<Int, MutableList<UnderlayButton>>()
    private val disallowedPositions = ArrayList<Int>()
    private val ownTouchHelper: ItemTouchHelper?

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // swipedPos is read before any button runs, so a listener that changes the list still
        // receives the tapped row's position. A hit closes the row; a miss leaves it open.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val pos = swipedPos
            if (buttons.any { it.onClick(e.x, e.y, pos) }) recover()
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    private val onTouch = View.OnTouchListener { _, e ->
        if (swipedPos < 0) return@OnTouchListener false
        val item = recyclerView.findViewHolderForAdapterPosition(swipedPos)?.itemView
            ?: return@OnTouchListener false
        val rect = Rect()
        item.getGlobalVisibleRect(rect)
        // Only touches within the open row's vertical span reach the detector, and a press
        // anywhere else closes the row. Returning false lets the list handle every event as usual.
        if (rect.top < e.rawY && rect.bottom > e.rawY) gestureDetector.onTouchEvent(e)
        else if (e.action == MotionEvent.ACTION_DOWN) recover()
        false
    }

    init {
        recyclerView.setOnTouchListener(onTouch)
        ownTouchHelper = if (dragEnabled) null else ItemTouchHelper(this).also { it.attachToRecyclerView(recyclerView) }
    }

    abstract fun instantiateUnderlayButton(viewHolder: RecyclerView.ViewHolder?, underlayButtons: MutableList<UnderlayButton>?)

    fun addDisaloowedPositionsToSwipe(positions: List<Int>?) {
        positions?.let { disallowedPositions.addAll(it) }
    }

    fun close() {
        recyclerView.setOnTouchListener(null)
        ownTouchHelper?.attachToRecyclerView(null)
        swipedPos = -1
    }

    private fun recover() {
        val pos = swipedPos
        swipedPos = -1
        if (pos >= 0) recyclerView.adapter?.notifyItemChanged(pos)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Rows whose positions were passed to addDisaloowedPositionsToSwipe get no swipe
        // direction. The list only grows and is never cleared.
        val swipe = if (viewHolder.adapterPosition in disallowedPositions) 0 else ItemTouchHelper.LEFT
        val drag = if (dragEnabled) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0
        return makeMovementFlags(drag, swipe)
    }

    override fun isLongPressDragEnabled(): Boolean = dragEnabled

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        contract.onViewMoved(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.adapterPosition
        // Swiping a different row closes the previously open one by rebinding it.
        if (swipedPos != pos && swipedPos >= 0) recyclerView.adapter?.notifyItemChanged(swipedPos)
        swipedPos = pos
        // A row that completed a swipe without being drawn in one gets an empty list, so taps on
        // it do nothing.
        buttons = buttonsByPosition[pos] ?: ArrayList()
        buttonsByPosition.clear()
        contract.onViewSwiped(pos)
    }

    /**
     * The threshold is half the strip's share of the row width. For example, 2 buttons of 72 dp on
     * a 360 dp row give 0.5 × 2 × 72 / 360 = 0.2 of the width. Both counts are clamped to at least
     * 1 to avoid a zero.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = 0.5f * buttons.size.coerceAtLeast(1) * buttonWidth / viewHolder.itemView.width.coerceAtLeast(1)

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        var translationX = dX
        val pos = viewHolder.adapterPosition
        val itemView = viewHolder.itemView
        if (pos >= 0 && actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            val rowButtons = buttonsByPosition.getOrPut(pos) { ArrayList<UnderlayButton>().also { instantiateUnderlayButton(viewHolder, it) } }
            // Scales the finger's travel so a full-width swipe reveals exactly the strip. With 2
            // buttons of 144 px on a 720 px row, dX = -720 becomes -288, and each button is drawn
            // 144 px wide, leftwards from the right edge. A row with no buttons does not move.
            translationX = dX * rowButtons.size * buttonWidth / itemView.width
            val width = -translationX / rowButtons.size.coerceAtLeast(1)
            var right = itemView.right.toFloat()
            for (button in rowButtons) {
                val left = right - width
                button.draw(c, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()))
                right = left
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    class UnderlayButton(
        private val text: String,
        private val imageResId: Int,
        private val color: Int,
        private val context: Context,
        private val clickListener: UnderlayButtonClickListener
    ) {
        private var clickRegion: RectF? = null

        fun onClick(x: Float, y: Float, pos: Int): Boolean {
            if (clickRegion?.contains(x, y) != true) return false
            clickListener.onClick(pos)
            return true
        }

        fun draw(c: Canvas, rect: RectF) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = color
            c.drawRect(rect, paint)
            ContextCompat.getDrawable(context, imageResId)?.let {
                val size = MUtils.dpToPx(24)
                val left = (rect.centerX() - size / 2).toInt()
                val top = (rect.centerY() - size / 2).toInt()
                it.setBounds(left, top, left + size, top + size)
                it.draw(c)
            }
            if (text.isNotEmpty()) {
                paint.color = ContextCompat.getColor(context, android.R.color.white)
                paint.textSize = MUtils.dpToPx(12).toFloat()
                paint.textAlign = Paint.Align.CENTER
                c.drawText(text, rect.centerX(), rect.bottom - MUtils.dpToPx(8), paint)
            }
            // The hit area is the rect from the latest draw, so a button that was never drawn
            // never reports a click.
            clickRegion = rect
        }
    }
}
