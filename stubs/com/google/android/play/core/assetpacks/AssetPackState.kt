// Small replacement for Play Asset Delivery (com.google.android.play.core.assetpacks) written for this app, not the library.
package com.google.android.play.core.assetpacks

/** A pack's state: status 1 pending, 2 downloading, 4 completed, 5 failed, 8 not installed. */
class AssetPackState internal constructor(
    private val mStatus: Int,
    private val mBytesDownloaded: Long,
    private val mTotalBytes: Long
) {
    fun status(): Int = mStatus
    fun bytesDownloaded(): Long = mBytesDownloaded
    fun totalBytesToDownload(): Long = mTotalBytes
}
