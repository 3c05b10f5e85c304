/*
 * Provides the text-to-speech settings screen, built from the settings_tts preference resource.
 * Taps on four preference keys go to static TTS3 helpers, and the voice key runs a spoken test
 * instead. The test creates and starts a TTS3 instance, then asks the user in a dialog whether it
 * worked. The answer and the instance's errorTtsCode together decide which helper to call.
 */
package taltelin.breathing.prana.meditate

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import taltelin.breathing.prana.meditate.classes.training.TTS3
import taltelin.breathing.prana.meditate.helpers.MUtils

class SettingsTtsFragment : PreferenceFragmentCompat() {
    /**
     * Holds the instance from the latest test so the dialog callbacks can read its error code;
     * each test replaces it.
     */
    private var tts3: TTS3? = null
    private fun doShowTtsDialogTest() {
        val builder = MaterialAlertDialogBuilder(requireActivity())
        builder.setTitle(R.string.doTtsTest)
        builder.setMessage(R.string.doTtsTestS)
        builder.setPositiveButton(R.string.yes) { di, _ ->
            di.dismiss()
            doTtsErrorManage(true)
        }
        builder.setNegativeButton(R.string.no) { di, _ ->
            di.dismiss()
            doTtsErrorManage(false)
        }
        builder.show()
    }

    /**
     * errorTtsCode 1 or 2 wins over the user's answer; only with neither code does a "no" open the
     * settings helper, and "yes" then does nothing.
     */
    private fun doTtsErrorManage(isTtsOkForTheUser: Boolean) {
        if (tts3 != null) {
            if (tts3!!.errorTtsCode == 1) {
                TTS3.DownloadTtsEngine(requireActivity())
            } else if (tts3!!.errorTtsCode == 2) {
                TTS3.DownloadLanguageData(requireActivity())
            } else if (!isTtsOkForTheUser) {
                TTS3.StartTtsSettings(requireActivity())
            }
        }
    }

    private fun doTtsTest() {
        tts3 = TTS3(requireActivity())
        tts3!!.toSpeak = getString(R.string.doTtsTest)
        tts3!!.initTTS()
        doShowTtsDialogTest()
        if (tts3 != null) {
            if (tts3!!.checkSoundVolume()) {
                MUtils.toast(requireActivity(), getString(R.string.checkSoundVolumeToast))
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passing null removes the dividers between preferences.
        setDivider(null)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_tts, rootKey)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // Each matched key returns true to mark the click as handled; other keys fall through to
        // the default handling.
        when (preference.key) {
            "prefTTSDownload" -> {
                TTS3.DownloadTtsEngine(requireActivity())
                return true
            }
            "prefTTSLanguage" -> {
                TTS3.DownloadLanguageData(requireActivity())
                return true
            }
            "prefTTSVoice" -> {
                doTtsTest()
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
