// Small replacement for Play Asset Delivery (com.google.android.play.core.assetpacks) written for this app, not the library.
package com.google.android.play.core.assetpacks

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.IOException

/**
 * Delivers asset packs that ship inside the app as Java resources: "<pack>.txt" lists the pack's
 * files ('#' lines are comments), which lie next to it as "<pack>/<file>" (stubs/asset-packs in
 * the source tree). fetch() copies them into files/assetpacks/<pack>/assets, one file per
 * main-thread step, telling the listeners DOWNLOADING with the bytes so far, then COMPLETED.
 * The music pack's files are short WAV tones kept under .aac names: Android's MediaPlayer and
 * SoundPool choose the decoder by sniffing the content, not by the file name.
 */
class AssetPackManager internal constructor(internal val context: Context) {
    private val main = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<AssetPackStateUpdateListener>()
    /** States of the packs being copied. */
    private val copying = mutableMapOf<String, AssetPackState>()

    fun registerListener(listener: AssetPackStateUpdateListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun unregisterListener(listener: AssetPackStateUpdateListener) {
        listeners.remove(listener)
    }

    /** The pack's folder once it is completely copied, else null. */
    fun getPackLocation(packName: String): AssetPackLocation? {
        val root = root(packName)
        return if (File(root, DONE).isFile) AssetPackLocation(File(root, "assets").path) else null
    }

    fun getPackStates(packNames: List<String>): Task<AssetPackStates> = Tasks.forResult(states(packNames))

    /** Starts copying each listed pack that is neither installed nor being copied; gives the states at once. */
    fun fetch(packNames: List<String>): Task<AssetPackStates> {
        for (name in packNames) if (getPackLocation(name) == null && name !in copying) startCopy(name)
        return Tasks.forResult(states(packNames))
    }

    /** Nothing needs confirming here: answers RESULT_OK. */
    fun showConfirmationDialog(activity: Activity): Task<Int> = Tasks.forResult(Activity.RESULT_OK)

    private fun root(packName: String) = File(context.filesDir, "assetpacks/$packName")

    private fun resource(path: String) = AssetPackManager::class.java.classLoader?.getResourceAsStream(path)

    private fun fileNames(packName: String): List<String>? = resource("$packName.txt")?.bufferedReader()?.use { r ->
        r.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
    }

    private fun states(packNames: List<String>) = AssetPackStates(packNames.associateWith { state(it) })

    private fun state(packName: String): AssetPackState {
        copying[packName]?.let { return it }
        val location = getPackLocation(packName)
        return when {
            location != null -> {
                val size = File(location.assetsPath()).listFiles()?.sumOf { it.length() } ?: 0L
                AssetPackState(COMPLETED, size, size)
            }
            fileNames(packName) == null -> AssetPackState(FAILED, 0L, 0L)
            else -> AssetPackState(NOT_INSTALLED, 0L, 0L)
        }
    }

    private fun startCopy(packName: String) {
        val files = fileNames(packName) ?: return
        val data = files.map { file -> file to resource("$packName/$file")?.use { it.readBytes() } }
        val total = data.sumOf { (it.second?.size ?: 0).toLong() }
        val dir = File(root(packName), "assets")
        var done = 0L
        copying[packName] = AssetPackState(PENDING, 0L, total)

        fun step(i: Int) {
            val update = try {
                if (i < data.size) {
                    val (file, bytes) = data[i]
                    if (bytes == null) throw IOException("missing $packName/$file")
                    dir.mkdirs()
                    File(dir, file).writeBytes(bytes)
                    done += bytes.size
                    AssetPackState(DOWNLOADING, done, total)
                } else {
                    File(root(packName), DONE).createNewFile()
                    AssetPackState(COMPLETED, total, total)
                }
            } catch (e: IOException) {
                AssetPackState(FAILED, done, total)
            }
            if (update.status() == DOWNLOADING) copying[packName] = update else copying.remove(packName)
            for (l in listeners.toList()) l.onStateUpdate(update)
            if (update.status() == DOWNLOADING) main.post { step(i + 1) }
        }
        main.post { step(0) }
    }

    private companion object {
        // status codes, as AssetPackState.status() reports them
        const val PENDING = 1
        const val DOWNLOADING = 2
        const val COMPLETED = 4
        const val FAILED = 5
        const val NOT_INSTALLED = 8
        /** Marker file: the pack is completely copied. */
        const val DONE = ".complete"
    }
}
