/*
 * A preference screen loaded from the settings_tts XML whose clicks call TTS3 helpers: download
 * language data, download a speech engine, open the system speech settings, or run a speech test.
 * The test creates a TTS3 instance, gives it a line to speak and starts it, then asks in a dialog
 * whether the user heard it. The user's answer and that instance's errorTtsCode together decide
 * what happens next. The tts field keeps the latest test instance so the dialog buttons can read
 * it.
 */
package taltelin.breathing.prana.meditate

import android.content.DialogInterface
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import taltelin.breathing.prana.meditate.classes.training.TTS3
import taltelin.breathing.prana.meditate.helpers.MUtils

class SettingsTtsF : PreferenceFragmentCompat() {
    /**
     * Stays null until the voice preference is first clicked, and each later test replaces it.
     */
    private var tts: TTS3?= null

    private fun doShowTtsDialogTest() {
        val dialog = MaterialAlertDialogBuilder(requireActivity())
        dialog.setTitle(R.string.doTtsTest)
        dialog.setMessage(R.string.doTtsTestS)
        dialog.setPositiveButton(R.string.yes) { di: DialogInterface, _: Int ->
            di.dismiss()
            doTtsErrorManage(true)
        }
        dialog.setNegativeButton(R.string.no) { di: DialogInterface, _: Int ->
            di.dismiss()
            doTtsErrorManage(false)
        }
        dialog.show()
    }

    // error code 1: no TTS engine, 2: missing language data
    private fun doTtsErrorManage(isTtsOkForTheUser: Boolean) {
        // Does nothing if no test has created an instance yet.
        if (tts == null) return
        // The error code is read when the user taps a dialog button, not when the test starts. A
        // missing engine is checked before missing language data.
        if (tts!!.errorTtsCode == 1) {
            TTS3.DownloadTtsEngine(requireActivity())
        } else if (tts!!.errorTtsCode == 2) {
            TTS3.DownloadLanguageData(requireActivity())
        } else {
            // With no error code, only a "no" answer opens the system speech settings, and "yes"
            // does nothing.
            if (!isTtsOkForTheUser)
                TTS3.StartTtsSettings(requireActivity())
        }
    }

    private fun doTtsTest() {
        tts = TTS3(requireActivity())
        tts!!.toSpeak = getString(R.string.doTtsTest)
        tts!!.initTTS()

        // The dialog opens right after initTTS, so the error check waits until the user answers.
        doShowTtsDialogTest()
        if (tts != null)
            if (tts!!.checkSoundVolume())
                MUtils.toast(
                    requireActivity(), getString(R.string.checkSoundVolumeToast)
                )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null divider removes the lines drawn between preferences.
        setDivider(null)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_tts, rootKey)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // These keys must match the ones in settings_tts. Each handled key returns true to mark
        // the click as consumed, and any other key falls through to the default handling.
        when (preference.key) {
            "prefTTSLanguage" -> {
                TTS3.DownloadLanguageData(requireActivity())
                return true
            }
            "prefTTSVoice" -> {
                doTtsTest()
                return true
            }
            "prefTTSDownload" -> {
                TTS3.DownloadTtsEngine(requireActivity())
                return true
            }
            "prefTTSSettings" -> {
                TTS3.StartTtsSettings(requireActivity())
                return true
            }
        }
        return super.onPreferenceTreeClick(preference)
    }
}
