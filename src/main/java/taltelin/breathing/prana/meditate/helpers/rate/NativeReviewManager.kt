/*
 * Decides in its constructor whether to ask for a Google Play in-app review and, if so, starts the
 * flow at once. The request is made only if three checks pass. The workout table must hold at
 * least two rows with mode 0, a cellular, Wi-Fi or Ethernet network must be active, and at least
 * 120 hours must have passed since the stored review time. When the launched review flow
 * completes, the time from MUtils.getNowToDb is saved in the "mypref" preferences, which restarts
 * the 120-hour wait.
 */
package taltelin.breathing.prana.meditate.helpers.rate

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.google.android.play.core.review.ReviewManagerFactory
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class NativeReviewManager(val activity: Activity) {
    companion object{
        private const val WORKOUTS_COUNT_FOR_REVIEW = 2
        private const val HOURS_BETWEEN_REVIEW_ASK = 24*5
        private const val KEY_REVIEW_HAPPENED = "keyreviewHapenned"
    }
    init {
        // The checks short-circuit from left to right. The database is queried first, and the
        // network and preferences are read only if the earlier checks pass.
        if(getWorkoutsDoneCount()>= WORKOUTS_COUNT_FOR_REVIEW && checkConnection()
            &&
            hoursPassedFromLastReview()>= HOURS_BETWEEN_REVIEW_ASK
        ){
            Log.d("sosReview", "request review")
            askForReview()
        }
        else {
            Log.d("sosReview", "not request review")
        }
    }
    private fun askForReview(){
        val manager = ReviewManagerFactory.create(activity)
        val flow = manager.requestReviewFlow()
        flow.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                Log.d("sosReview", "request review succeed")
                val reviewInfo = request.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                // Play completes this task whether or not the review card was actually shown, so
                // the timestamp is saved either way.
                flow.addOnCompleteListener {
                    Log.d("sosReview", "request review comleted")
                    initReviewHappened()
                }
            } else {
                Log.d("sosReview", "request review error")
            }
        }
    }
    private fun checkConnection(): Boolean {
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(activeNetwork) ?: return false
        // Any other transport counts as offline, as does a missing active network or missing
        // capabilities.
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    private fun getWorkoutsDoneCount(): Int {
        val dbHelper = PDBHelper(activity)
        var mc = 0
        val database = dbHelper.readableDatabase
        val str = "select count(*) as cn from ttraindone where mode = 0"
        val cursor = database.rawQuery(str, null)
        // The count query returns a single row, read through its cn alias. The cursor, database
        // and helper are all closed before returning.
        if (cursor.count > 0) {
            cursor.moveToFirst()
            mc = cursor.getInt(cursor.getColumnIndex("cn"))
        }
        cursor.close()
        database.close()
        dbHelper.close()
        return mc
    }

    private fun hoursPassedFromLastReview(): Int {
        val preferences = activity.getSharedPreferences("mypref", Context.MODE_PRIVATE)
        val lastReview = preferences.getString(KEY_REVIEW_HAPPENED, "") ?: ""
        // If no time was ever stored, the method returns 999, which clears the 120-hour threshold.
        if(lastReview=="")return 999
        // Milliseconds are truncated to whole hours, so a gap of 119 hours 50 minutes gives 119
        // and fails the check.
        val hoursPassed = ((MUtils.getCalendarTime("").timeInMillis - MUtils.getCalendarTime(lastReview).timeInMillis)/1000/60/60).toInt()
        return hoursPassed
    }

    private fun initReviewHappened() {
        val preferences = activity.getSharedPreferences("mypref", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putString(KEY_REVIEW_HAPPENED, MUtils.getNowToDb())
        editor.apply()
    }
}
