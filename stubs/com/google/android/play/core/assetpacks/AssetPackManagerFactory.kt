// Small replacement for Play Asset Delivery (com.google.android.play.core.assetpacks) written for this app, not the library.
package com.google.android.play.core.assetpacks

import android.content.Context

object AssetPackManagerFactory {
    private var instance: AssetPackManager? = null

    /** One manager per application. */
    @JvmStatic
    @Synchronized
    fun getInstance(context: Context): AssetPackManager {
        val app = context.applicationContext ?: context
        return instance?.takeIf { it.context === app } ?: AssetPackManager(app).also { instance = it }
    }
}
