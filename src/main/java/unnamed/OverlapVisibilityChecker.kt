/*
 * Decides whether a view is hidden by visible views drawn above it. For the mode whose ordinal is
 * 0, it takes the view's on-screen rectangle and climbs from the view's parent toward the root. At
 * each level it checks the siblings that follow the current view against that rectangle. One
 * overlap that leaves too small an uncovered share returns false. Ordinals 1 and 2 log and answer
 * true without checking, as does any other ordinal.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import kotlin.math.max
import kotlin.math.min

/**
 * Проверяет, не перекрыт ли View видами, которые лежат поверх него.
 * Такие виды ищутся по иерархии от ближайших соседей проверяемого View вверх к корню, тем самым сохраняя ZOrder.
 *
 * @param mode режим проверки; 0 не допускается.
 * @param nonCoveredSurface доля поверхности View, которая должна быть видна на экране.
 */
class OverlapVisibilityChecker(
        mode: Int,
        nonCoveredSurface: Float
) : VisibilityCheck {

    /**
     * A mode of 0 is rejected with NullPointerException at construction.
     */
    @JvmField
    val mode: Int = if (mode == 0) throw NullPointerException() else mode
    /**
     * Minimum uncovered percentage allowed per overlapping child: 100 minus nonCoveredSurface, so
     * 20 gives 80.
     */
    @JvmField
    val threshold: Float = 100 - nonCoveredSurface

    override fun isFullyVisible(view: View): Boolean {

        @Suppress("NAME_SHADOWING") var view = view
        when (EnumOrdinals.ordinalOf(this.mode)) {
            1 -> {
                logger.info(null) {
                    "Default visibility is used. " +
                            "Assuming isFullyVisible"
                }
                return true
            }
            2 -> {
                logger.info(null) {
                    "Default visibility is used. " +
                            "Assuming isFullyVisible"
                }
                return true
            }
            0 -> {
                val viewRect = Rect()
                // Fails early when getGlobalVisibleRect finds no visible rectangle; viewRect stays
                // fixed in screen coordinates while the walk climbs.
                if (!view.getGlobalVisibleRect(viewRect)) {
                    logger.debug(null) { "[$view] View is not attached to the window. Assuming isNotFullyVisible" }
                    return false
                }

                val rootView = view.rootView
                val rootViewGroup: ViewGroup? = rootView as? ViewGroup
                var parent: ViewGroup? = view.parent as? ViewGroup

                while (parent != null) {
                    // Only children after the current view in child order are checked, since those
                    // are drawn over it.
                    val startIndex = parent.indexOfChild(view) + 1
                    for (i in startIndex until parent.childCount) {
                        val child = parent.getChildAt(i)
                        if (child.visibility != View.VISIBLE) {
                            continue
                        }
                        val childRect = ViewGeometry.rectOf(child)
                        if (!Rect.intersects(viewRect, childRect)) {
                            continue
                        }

                        // Each child is judged alone, and overlaps from several children are not
                        // added up. Example: a 100x100 view with a 50x50 overlap gives
                        // 7500*100/10000 = 75, which fails a threshold of 80. A zero-area view
                        // scores 0, so any intersecting child fails it when the threshold is
                        // positive.
                        val viewSurface = viewRect.width() * viewRect.height()

                        val visiblePart = if (viewSurface == 0) {
                            0.0f
                        } else {
                            val right = min(viewRect.right, childRect.right)
                            val left = max(viewRect.left, childRect.left)
                            val bottom = min(viewRect.bottom, childRect.bottom)
                            val top = max(viewRect.top, childRect.top)
                            val width = max(0, right - left)
                            val height = max(0, bottom - top)
                            (viewSurface - height * width).toFloat() * 100 / viewSurface
                        }

                        if (visiblePart < threshold) {
                            logger.debug(null) {
                                "[$view] View is overlayed by $child " +
                                        "(viewPart=${visiblePart}). " +
                                        "Assuming isNotFullyVisible"
                            }
                            return false
                        }
                    }
                    // The loop stops once the root's children are checked; otherwise the current
                    // parent becomes the view whose later siblings are checked next.
                    if (parent == rootViewGroup) {
                        parent = null
                    } else {
                        view = parent
                        val container = parent.parent
                        parent = container as? ViewGroup
                    }
                }
            }
        }
        return true
    }

    companion object {
        @JvmField
        val logger = TagLogger("OverlapMetric")
    }
}
