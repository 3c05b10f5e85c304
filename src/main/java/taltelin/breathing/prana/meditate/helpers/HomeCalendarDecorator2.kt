/*
 * Decorates exactly one date with a background drawable. Dates are matched on their day, month and
 * year fields, so any CalendarDay for that date matches. A null context leaves the matched day
 * unstyled.
 */
package taltelin.breathing.prana.meditate.helpers

import android.content.Context
import android.graphics.drawable.Drawable
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class HomeCalendarDecorator2
internal constructor(private val context: Context?, val drawable: Drawable, val date: CalendarDay) : DayViewDecorator {
    override fun shouldDecorate(day: CalendarDay): Boolean {
        return date.day == day.day && date.month == day.month && date.year == day.year
    }

    override fun decorate(view: DayViewFacade) {
        context?.let {
            view.setBackgroundDrawable(drawable)
        }
    }
}
