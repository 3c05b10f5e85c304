package taltelin.breathing.prana.meditate.helpers.views

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.e
import androidx.recyclerview.widget.f
import kotlin.math.roundToInt
import unnamed.ActivityContext
import unnamed.dr3

class NewLM(context: ActivityContext) :
    LinearLayoutManager(context, 0, false) {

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

    override fun Z0(state: dr3): Int {
        // E.g. n = 1000 gives 1000 / 0.4 = 2500.
        val pad = (n / (1f - shrinkFactor)).roundToInt()
        return pad
    }

    override fun i0(state: dr3) {
        super.i0(state)
        if (!centeredOnce && v() > 0) {
            centeredOnce = true
            val anchor = u(0) ?: return
            val pos = e.K(anchor)
            // геометрия
            val itemW = anchor.right - anchor.left
            val available = (n - H() - I())
            // Integer offset placing the anchor's centre midway between H() and n - I(); e.g.
            // available 1000, itemW 300, H() 40 gives 390.
            val offsetFromLeft = available / 2 - itemW / 2 + H()
            h1(pos, offsetFromLeft)
        }
        updateItemScales()

    }

    private fun updateItemScales() {
        val midPoint = n / 2f
        val falloff  = falloffFactor * midPoint

        var prevShift = 0f
        for (i in 0 until v()) {
            val child: View = u(i)
            // Cancelled first so a running view animation does not overwrite the scale and
            // translation set below.
            child.animate().cancel()
            val childCenter = (child.left + child.right) / 2f
            val dist = kotlin.math.abs(childCenter - midPoint)

            // помечаем центральный элемент как активный
            child.isActivated = dist < activeThresholdPx

            // масштаб
            val tRaw = dist / falloff
            // E.g. n = 1000: falloff 750; a child 300 px off centre gets t 0.4, scale 0.76, z 12;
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
                val previous: View = u(i - 1)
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

    override fun u0(dx: Int, state: dr3, recycler: f): Int {
        // вызываем у RecyclerView стандартный скроллинг с дельтой dx
        val scrolled = super.u0(dx, state, recycler)
        // после того, как все children перелейаучены и прокручены, пересчитываем масштаб
        if (p == 0) updateItemScales()
        return scrolled
    }
}
