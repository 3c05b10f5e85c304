// Stand-in for the Appodeal ads SDK (com.appodeal.ads), not the library. No ad network here: nothing ever loads.
package com.appodeal.ads

import android.app.Activity
import android.content.Context

object Appodeal {
    const val INTERSTITIAL = 1
    const val BANNER = 2
    const val REWARDED_VIDEO = 4
    const val NATIVE = 8

    private var initializedTypes = 0

    /** Records the ad types and calls back once, at once. */
    fun initialize(context: Context, appKey: String, adTypes: Int, callback: ApdInitializationCallback?) {
        initializedTypes = initializedTypes or adTypes
        callback?.onInitializationFinished()
    }

    fun isInitialized(adType: Int): Boolean = (initializedTypes and adType) != 0

    /**
     * This stub always answers false, so show never displays anything; in Appodeal it is true once
     * an ad of that type has loaded.
     */
    fun isLoaded(adType: Int): Boolean = false

    fun show(activity: Activity, adType: Int): Boolean = false

    fun getNativeAds(count: Int): List<NativeAd> = emptyList()

    fun getVersion(): String = "stand-in"

    fun muteVideosIfCallsMuted(mute: Boolean) {}

    fun setPreferredNativeContentType(type: NativeMediaViewContentType) {}

    fun setNativeCallbacks(callbacks: NativeCallbacks?) {}
}

fun interface ApdInitializationCallback {
    fun onInitializationFinished()
}

interface NativeAd

interface NativeCallbacks {
    fun onNativeLoaded()
    fun onNativeFailedToLoad()
    fun onNativeShown(p0: NativeAd)
    fun onNativeShowFailed(p0: NativeAd)
    fun onNativeClicked(p0: NativeAd)
    fun onNativeExpired()
}

enum class NativeMediaViewContentType { NoVideo }
