package taltelin.breathing.prana.meditate.helpers.views

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class NewLM(context: Context) :
    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    // ——— Константы эффекта
    private val falloffFactor = 1.5f       // насколько «далеко» надо удалиться от центра, чтобы масштаб стал минимальным
    private val shrinkFactor = 0.6f        // доля, на которую может уменьшиться элемент на краю
    /**
     * 8 dp in pixels, e.g. 24 px at density 3.
     */
    private val activeThresholdPx = (8f * Resources.getSystem().displayMetrics.density).toInt()
    /**
     * Centring on the first child happens once so later layouts do not re-centre.
     */
    private var centeredOnce = false

    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        // E.g. width 1000 gives 1000 / 0.4 = 2500.
        val pad = (width / (1f - shrinkFactor)).roundToInt()
        return pad
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        if (!centeredOnce && childCount > 0) {
            centeredOnce = true
            val anchor = getChildAt(0) ?: return
            val pos = getPosition(anchor)
            // геометрия
            val itemW = anchor.right - anchor.left
            val available = (width - paddingLeft - paddingRight)
            // Integer offset, measured from the padding start, placing the anchor's centre midway
            // between paddingLeft and width - paddingRight; e.g. available 1000, itemW 300 gives 350.
            val offsetFromLeft = available / 2 - itemW / 2
            scrollToPositionWithOffset(pos, offsetFromLeft)
        }
        updateItemScales()

    }

    private fun updateItemScales() {
        val midPoint = width / 2f
        val falloff  = falloffFactor * midPoint

        var prevShift = 0f
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)!!
            // Cancelled first so a running view animation does not overwrite the scale and
            // translation set below.
            child.animate().cancel()
            val childCenter = (child.left + child.right) / 2f
            val dist = kotlin.math.abs(childCenter - midPoint)

            // помечаем центральный элемент как активный
            child.isActivated = dist < activeThresholdPx

            // масштаб
            val tRaw = dist / falloff
            // E.g. width 1000: falloff 750; a child 300 px off centre gets t 0.4, scale 0.76, z 12;
            // from 750 px out scale stays 0.4.
            val t = if (tRaw > 1f) 1f else tRaw
            val scale = 1f - shrinkFactor * t
            child.scaleX = scale
            child.scaleY = scale

            // компенсация геометрического сдвига соседей
            val sign = if (childCenter > midPoint) -1 else 1
            // Half the width lost to scaling, positive left of centre; e.g. width 300 at scale
            // 0.76 gives 36 px.
            val shift = (child.width * sign) * (1 - scale) / 2f
            child.translationX = prevShift + shift

            // обновляем prevShift для следующего
            if (shift > 0 && i >= 1) {
                // сдвиг вправо — переносим на предыдущий элемент
                val previous: View = getChildAt(i - 1)!!
                // A right-moving child also pushes the previous child by 2*shift; a left-moving
                // child carries 2*shift into the next one.
                previous.translationX += 2f*shift
                prevShift = 0f
            } else if (shift < 0) {
                // сдвиг влево — переносим на следующий элемент
                prevShift = 2f*shift
            } else prevShift = 0f

            // эффект «Z»: чем ближе к центру, тем выше
            val z = 20f * (1f - t)
            child.translationZ = z
            child.elevation = 0f
            // Depth comes only from translationZ; no state list animator can change it when
            // isActivated flips.
            child.stateListAnimator = null
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // вызываем у RecyclerView стандартный скроллинг с дельтой dx
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        // после того, как все children перелейаучены и прокручены, пересчитываем масштаб
        if (orientation == 0) updateItemScales()
        return scrolled
    }
}
