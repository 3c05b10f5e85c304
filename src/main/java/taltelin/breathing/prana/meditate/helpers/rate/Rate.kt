/*
 * Builds feedback material: an email intent to the app's own address, and a text block with the
 * package name, a plus or minus for pro status and the version string, for use in the message
 * body.
 */
package taltelin.breathing.prana.meditate.helpers.rate

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.money.Money

object Rate {
    fun sendEmail(context: Context, text: String) {
        val sub = context.getString(R.string.app_name) + " - " + context.getString(R.string.rateSubject)
        val to = arrayOf(context.getString(R.string.app_email))

        // Each part is percent-encoded so spaces and symbols in the subject or body don't break
        // the mailto query.
        val mailToUri = "mailto:" + Uri.encode(to[0]) +
                "?subject=" + Uri.encode(sub) +
                "&body=" + Uri.encode(text)

        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse(mailToUri)
        }
        // The SEND intent carries the fields as extras, while the mailto selector limits the
        // chooser to apps that handle mailto addresses.
        val emailApp = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, to)
            putExtra(Intent.EXTRA_SUBJECT, sub)
            putExtra(Intent.EXTRA_TEXT, text)
            selector = emailIntent
        }
        // Пытаемся запустить приложение с отформатированным содержимым
        try {
            // If no app can take the chooser, the exception is caught and the method returns with
            // no effect.
            context.startActivity(Intent.createChooser(emailApp, context.getString(R.string.choose_email_provider)))
        } catch (ex: ActivityNotFoundException) {
        }
    }

    fun getSystemInfo(context: Context): String {
        // With pro enabled, for example, the last line starts with a plus right before the version
        // string.
        val pro = if (Money.isProEnabled(context)) "+" else "-"
        return "\n\n\n----------------------\n" + context.getString(R.string.infoEmail) +
                "\n\n\nApp code: " + context.packageName +
                "\n" + pro + context.resources.getString(R.string.prefVersionS)
    }
}
