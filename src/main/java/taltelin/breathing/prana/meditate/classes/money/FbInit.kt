/*
 * Turns on Crashlytics and Analytics collection and sets the allow_personalized_ads user property
 * to "true". Constructing the class is its whole effect.
 */
package taltelin.breathing.prana.meditate.classes.money

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FbInit(val context: Context) {

    init {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCrashlyticsCollectionEnabled(true)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        firebaseAnalytics.setUserProperty("allow_personalized_ads", "true")
    }

}
