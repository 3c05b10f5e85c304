// Stand-in for Firebase Analytics (com.google.firebase.analytics), not the library: events are recorded nowhere.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAnalytics private constructor() {
    /** A fixed id; nothing is sent anywhere. */
    val appInstanceId: Task<String?>
        get() = Tasks.forResult("stand-in-app-instance")

    fun logEvent(name: String, params: Bundle?) {}

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {}

    fun setUserProperty(name: String, value: String?) {}

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
