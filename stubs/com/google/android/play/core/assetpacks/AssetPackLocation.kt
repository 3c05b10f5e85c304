// Small replacement for Play Asset Delivery (com.google.android.play.core.assetpacks) written for this app, not the library.
package com.google.android.play.core.assetpacks

class AssetPackLocation internal constructor(private val assets: String) {
    /** The folder holding the pack's files. */
    fun assetsPath(): String = assets
}
