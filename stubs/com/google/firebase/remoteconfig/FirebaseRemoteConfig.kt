// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), not the library: no server, so every
// fetch succeeds with nothing new and every value is empty.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult<Void>(null)

    /** Completed at once; false = no new values were activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** No defaults are set by the app and nothing is fetched, so every key reads "". */
    fun getString(key: String): String = ""

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 0

        fun build() = FirebaseRemoteConfigSettings()
    }
}
