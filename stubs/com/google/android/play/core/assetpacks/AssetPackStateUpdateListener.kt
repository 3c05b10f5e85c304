// Small replacement for Play Asset Delivery (com.google.android.play.core.assetpacks) written for this app, not the library.
package com.google.android.play.core.assetpacks

/** Told on the main thread about each state change of a pack being fetched. */
fun interface AssetPackStateUpdateListener {
    fun onStateUpdate(state: AssetPackState)
}
