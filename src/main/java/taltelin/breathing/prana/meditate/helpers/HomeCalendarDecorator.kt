/*
 * Marks a set of calendar days with one shared background drawable. The companion builds such a
 * drawable by drawing a DailyProgressBarDraw off screen into a 45 dp bitmap.
 */
package taltelin.breathing.prana.meditate.helpers

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import taltelin.breathing.prana.meditate.R

class HomeCalendarDecorator
internal constructor(private val context: Context?, val drawable: Drawable, dates: HashSet<CalendarDay>) : DayViewDecorator {
    // Copies the given set, so later changes to the caller's set do not change which days are
    // decorated.
    private val dates: HashSet<CalendarDay> = HashSet(dates)
    override fun shouldDecorate(day: CalendarDay): Boolean {
        return dates.contains(day)
    }

    override fun decorate(view: DayViewFacade) {
        // With a null context, days still match but are left unstyled.
        context?.let {
            view.setBackgroundDrawable(drawable)
        }
    }

    companion object {

        fun getDrawable(c: Context, start: Int, end: Int): Drawable {
            val pb = DailyProgressBarDraw(c)
            val size = MUtils.dpToPx(45)
            pb.layoutParams = LinearLayout.LayoutParams(size, size)
            pb.setProgress(start, end)
            val bitmap = Bitmap.createBitmap(
                pb.layoutParams.width,
                pb.layoutParams.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Areas the progress bar leaves empty show the surface colour instead of transparency.
            canvas.drawColor(ContextCompat.getColor(c, R.color.colorSurface))
            // The view is never attached to a window, so it is laid out by hand at its bitmap size
            // before drawing.
            pb.layout(0, 0, pb.layoutParams.width, pb.layoutParams.height)
            pb.draw(canvas)
            val res: Resources = c.getResources()
            return BitmapDrawable(res, bitmap)
        }
    }
}
