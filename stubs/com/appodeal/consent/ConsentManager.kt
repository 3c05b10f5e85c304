// Stand-in for the Appodeal consent SDK (com.appodeal.consent), not the library. No ad network here, so ads may never be shown.
package com.appodeal.consent

import android.app.Activity

object ConsentManager {
    /** True once an update has answered; revoke clears it. */
    private var isUpdated = false

    fun requestConsentInfoUpdate(parameters: ConsentUpdateRequestParameters, callback: ConsentInfoUpdateCallback) {
        isUpdated = true
        callback.onUpdated()
    }

    fun canShowAds(): Boolean = false

    fun revoke(activity: Activity) {
        isUpdated = false
    }
}

class ConsentUpdateRequestParameters(
    activity: Activity,
    appKey: String,
    tagForUnderAgeOfConsent: Boolean,
    sdk: String,
    sdkVersion: String
)

interface ConsentInfoUpdateCallback {
    fun onUpdated()
    fun onFailed(consentManagerError: ConsentManagerError)
}

class ConsentManagerError(message: String) : Exception(message)
