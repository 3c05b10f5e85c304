// Small replacement for Play Asset Delivery (com.google.android.play.core.assetpacks) written for this app, not the library.
package com.google.android.play.core.assetpacks

class AssetPackStates internal constructor(private val states: Map<String, AssetPackState>) {
    /** The state of each asked pack, by name. */
    fun packStates(): Map<String, AssetPackState> = states
}
