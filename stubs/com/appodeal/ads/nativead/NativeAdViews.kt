// Stand-in for the Appodeal native ad views (com.appodeal.ads.nativead), not the library: empty frames.
package com.appodeal.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.appodeal.ads.NativeAd

class NativeAdViewNewsFeed(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun registerView(nativeAd: NativeAd) {}
}

class NativeAdViewContentStream(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun registerView(nativeAd: NativeAd) {}
}
