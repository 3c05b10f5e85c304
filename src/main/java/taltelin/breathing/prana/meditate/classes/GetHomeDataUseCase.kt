/*
 * Adds up completed practices from the ttraindone table and turns the count and total minutes into
 * a single breath index for the home screen.
 */
package taltelin.breathing.prana.meditate.classes

import android.database.sqlite.SQLiteDatabase

class GetHomeDataUseCase(val sqlDB: SQLiteDatabase) {
    /**
     * Each practice adds 1 and every 10 minutes adds 1; for example, 12 practices and 45 minutes
     * give 16.5.
     */
    fun getBreathIndex(practises: Int, minutes: Int): Float = practises + minutes / 10f

    fun getHomeStatistics(): HomeStatisticsData = HomeStatisticsData().run {
        val cursor =
            sqlDB.rawQuery("select sum(length) as sm, count(*) as cnt  from ttraindone  where mode = 0 AND length > 10 ", null)
        if (cursor.count > 0) {
            cursor.moveToFirst()
            practises = cursor.getInt(cursor.getColumnIndex("cnt"))
            minutes = cursor.getInt(cursor.getColumnIndex("sm")) / 60
        }
        cursor.close()
        index = getBreathIndex(practises, minutes)
        this
    }

    data class HomeStatisticsData(
        var practises: Int = 0,
        var minutes: Int = 0,
        var index: Float = 0f,
    )
}
