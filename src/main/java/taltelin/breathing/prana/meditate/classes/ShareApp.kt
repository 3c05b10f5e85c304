/*
 * Shares promotional text with a store link, plus an optional image, through the system chooser. A
 * caller can turn a laid-out view into a bitmap with getBitmapFromView, assign it to image, and
 * then call share. share writes the bitmap to a JPEG file and attaches that file's URI. Creating
 * an instance also updates achievement state through MAchManager.
 */
package taltelin.breathing.prana.meditate.classes

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.ach.MAchManager
import taltelin.breathing.prana.meditate.helpers.MUtils

class ShareApp(val context: Activity) {
    /**
     * If this stays null, share still sends the text, but the stream extra is null.
     */
    var image: Bitmap? = null

    init {
        MAchManager.setNeedCheckAch(context, true)
        MAchManager.setAchInited(context, 28)
    }

    private fun getUriFromBitmap(img: Bitmap?): Uri? {
        img ?: return null
        // The millisecond prefix gives each share its own file name in filesDir.
        val file = File(context.filesDir, System.currentTimeMillis().toString() + "testShare.jpg")
        val bytes = ByteArrayOutputStream()
        img.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val bitmapdata = bytes.toByteArray()
        val fos = FileOutputStream(file)
        fos.write(bitmapdata)
        fos.flush()
        fos.close()
        return MUtils.getFileUri(context, file)
    }

    fun getBitmapFromView(view: View): Bitmap {
        // The view needs a nonzero width and height, because createBitmap rejects zero sizes.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    fun share() {
        val title = context.getString(R.string.slText) + ":\n https://play.google.com/store/apps/details?id=taltelin.breathing.prana.meditate"
        val email = title
        val i = Intent(Intent.ACTION_SEND)
        i.type = "text/html"
        i.putExtra(Intent.EXTRA_SUBJECT, "#Pranaria")
        i.putExtra(Intent.EXTRA_TEXT, email)
        i.putExtra(Intent.EXTRA_STREAM, getUriFromBitmap(image))
        context.startActivity(Intent.createChooser(i, context.resources.getText(R.string.choose_email_provider)))
    }
}
