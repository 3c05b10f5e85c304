/*
 * Settings screen for text-to-speech: g loads the settings_tts preference XML and h reacts to
 * clicks by preference key, opening the system TTS settings, a store search for TTS apps, the
 * voice-data installer or a voice test. The voice test stores a TtsHelper in ttsHelper, which
 * openTtsEngine later reads to choose the follow-up by the helper's status; before any voice test
 * openTtsEngine does nothing.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.widget.Toast

import androidx.preference.Preference

import taltelin.breathing.prana.meditate.R

class TtsSettingsFragment : oh3()
{
    @JvmField
    var ttsHelper: TtsHelper? = null

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)
        i(null)
    }

    override fun g(rootKey: String?)
    {
        j(R.xml.settings_tts, rootKey)
    }

    override fun h(preference: Preference): Boolean
    {
        // A null key becomes an empty string, which matches no branch and falls through to the
        // superclass.
        when (preference.key ?: "")
        {
            "prefTTSSettings" ->
            {
                val activity = requireActivity()
                val intent = Intent().apply {
                    action = "com.android.settings.TTS_SETTINGS"
                    // NEW_TASK is set on this intent; the catch below turns a missing handler for
                    // the action into an openLinkError toast.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, activity.getString(R.string.openLinkError), Toast.LENGTH_LONG).show()
                }
                return true
            }
            "prefTTSDownload" ->
            {
                val activity = requireActivity()
                // Both a market: URI and an http store URL for the same search are handed to
                // UiHelper.
                UiHelper.openStoreLink(activity, "market://search?q=text%20to%20speech&c=apps", "http://play.google.com/store/search?q=text%20to%20speech&c=apps")
                return true
            }
            "prefTTSLanguage" ->
            {
                // Nothing opens while the activity is finishing, and any failure to start the
                // installer is ignored without feedback.
                requireActivity().takeIf { !it.isFinishing }?.apply {
                    try {
                        val installIntent = "android.speech.tts.engine.INSTALL_TTS_DATA"
                        startActivity(Intent().apply { action = installIntent })
                    } catch (ignored: Exception) {}
                }
                return true
            }
            "prefTTSVoice" ->
            {
                val activity = requireActivity()
                val trimmedTestText = getString(R.string.doTtsTest)

                // Each click builds a new helper, replacing any earlier one; TextToSpeech
                // initialises asynchronously and reports to TtsInitListener, so the dialog below
                // may show before the engine is ready.
                ttsHelper = TtsHelper(activity, null)
                ttsHelper?.apply {
                    testText = trimmedTestText
                    tts = TextToSpeech(context, TtsInitListener(this@apply))
                }

                val dialogBuilder = in2(requireActivity(), 0)
                val params = dialogBuilder.a
                params.d = params.a.getText(R.string.doTtsTest)
                params.f = params.a.getText(R.string.doTtsTestS)
                // The positive button gets listener type 0 and the negative type 1, both holding
                // this fragment.
                dialogBuilder.g(R.string.yes, TtsTestDialogListener(this, 0))
                dialogBuilder.e(R.string.no, TtsTestDialogListener(this, 1))
                dialogBuilder.create().show()

                // Warn when the media volume is muted
                ttsHelper?.apply {
                    // Any exception while reading the volume silently skips the warning.
                    val currentVolume = try {
                        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?)?.getStreamVolume(AudioManager.STREAM_MUSIC)
                    } catch (e: Exception) { return@apply }

                    // Only an exact volume of 0 triggers the toast; a null from a missing
                    // AudioManager skips it.
                    if (currentVolume == null || currentVolume != 0) return@apply
                    Toast.makeText(requireActivity(), getString(R.string.checkSoundVolumeToast), Toast.LENGTH_LONG).show()
                }

                return true
            }
        }
        return super.h(preference)
    }

    fun openTtsEngine(cannotShowResult: Boolean)
    {
        val helper = ttsHelper ?: return
        // Status 1 opens the store search, 2 the voice-data installer; any other status opens the
        // system TTS settings unless cannotShowResult is true.
        when (helper.status)
        {
            1 ->
            {
                UiHelper.openStoreLink(requireActivity(), "market://search?q=text%20to%20speech&c=apps",
                        "http://play.google.com/store/search?q=text%20to%20speech&c=apps")
            }

            2 ->
            {
                val fragmentActivity = requireActivity()
                fragmentActivity?.takeIf { !it.isFinishing }?.apply {
                    try {
                        startActivity(Intent().apply { action = "android.speech.tts.engine.INSTALL_TTS_DATA" })
                    } catch (ignored: Exception) {}
                }
            }

            else ->
            {
                if (!cannotShowResult)
                {
                    val fragmentActivity = requireActivity()
                    try {
                        fragmentActivity.startActivity(Intent().apply {
                            action = "com.android.settings.TTS_SETTINGS"
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        })
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(fragmentActivity, fragmentActivity.getString(R.string.openLinkError), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
}
