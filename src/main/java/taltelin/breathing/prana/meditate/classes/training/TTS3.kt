/*
 * Wraps Android TextToSpeech for the training screen. initTTS creates the engine, and its
 * asynchronous init callback sets the language from the app's stored locale, records the outcome
 * in ttsCanSpeak and errorTtsCode, speaks any pending toSpeak text and attaches a progress
 * listener that reports start and stop to the optional TTS3Listener. speak flushes the engine
 * queue, so each call replaces whatever is being said, while stopSpeak and close stop or release
 * the engine. Companion helpers open system screens to install voice data, search the store for an
 * engine or open the TTS settings.
 */
package taltelin.breathing.prana.meditate.classes.training

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.util.Locale
import java.util.Random
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class TTS3(private val activity: Context, val listener: TTS3Listener? = null) {
        private var textToSpeech: TextToSpeech? = null
        /**
         * -1 means no error, 1 means the engine failed to start, 2 means the language is missing
         * or unsupported.
         */
        var errorTtsCode: Int = -1
        private var ttsCanSpeak = false
        /**
         * Spoken once, right after a successful init, so set it before initTTS; an empty string
         * means nothing is said.
         */
        var toSpeak = ""
        private var needCheckVolume: Boolean = false


        /**
         * An empty stored language falls back to the device default; otherwise the value is used
         * as a language code.
         */
        private fun getLocale(): Locale {
                val l: String = LocaleHelper.getLanguage(activity)
                return if (l == "") Locale.getDefault() else Locale(l)
        }

        /**
         * True only when the music stream volume is exactly 0; a null AudioManager makes the
         * comparison false, and any exception also gives false.
         */
        fun checkSoundVolume(): Boolean {
                return try {
                        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                        audio?.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
                } catch (e: Exception) {
                        false
                }

        }
        /**
         * Stops the current utterance, then releases the engine; initTTS builds a new engine, so
         * call it again before speaking after this.
         */
        fun close(){
                textToSpeech?.stop()
                textToSpeech?.shutdown()
        }
        /**
         * The engine reports readiness later through the lambda. Any path that does not reach the
         * early return, whether the status is not SUCCESS or the field is still null, falls
         * through to error code 1 and the engine-error toast.
         */
        fun initTTS() {
                textToSpeech = TextToSpeech(activity) { status ->
                        val locale = getLocale()
                        if (status == TextToSpeech.SUCCESS) {
                                if(textToSpeech != null){
                                        // A null engine maps to -1, which is the value of
                                        // LANG_MISSING_DATA, so it takes the language-error
                                        // branch.
                                        val result: Int = textToSpeech?.setLanguage(locale) ?: -1
                                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                                val text: String = activity.getString(R.string.ttsLangError)
                                                ttsCanSpeak = false
                                                errorTtsCode = 2
                                                MUtils.toast(activity, text)
                                        } else {
                                                ttsCanSpeak = true
                                                errorTtsCode = -1
                                                // Pending text is spoken only after the language is
                                                // accepted.
                                                speak(toSpeak)
                                                if (needCheckVolume && checkSoundVolume()) {
                                                        val text = activity.getString(R.string.checkSoundVolumeToast)
                                                        MUtils.toast(activity, text)
                                                }
                                        }
                                        // Attached in both language branches, because the early
                                        // return comes after this call.
                                        textToSpeech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                                                override fun onStart(utteranceId: String) {
                                                        listener?.action(ActionTTS.START_SPEAK)
                                                }

                                                override fun onDone(utteranceId: String) {
                                                        listener?.action(ActionTTS.STOP_SPEAK)
                                                }

                                                override fun onError(utteranceId: String) {
                                                        listener?.action(ActionTTS.STOP_SPEAK)
                                                }

                                                override fun onStop(utteranceId: String, interrupted: Boolean) {
                                                        listener?.action(ActionTTS.STOP_SPEAK)
                                                }
                                        })

                                        return@TextToSpeech
                                }
                        }
                        errorTtsCode = 1
                        val text = activity.getString(R.string.ttsEngineError)
                        MUtils.toast(activity, text)

                }
        }

        fun speak(text: String) {
                if (textToSpeech != null && text != "") {
                        // Kotlin's % keeps the sign, so the id can be negative: -12345678 gives
                        // -2345679. The id is not tracked; the progress listener ignores it.
                        val uid = (Random().nextInt() % 9999999).toString()
                        // QUEUE_FLUSH drops both current and queued speech, so calls in quick
                        // succession keep only the last text.
                        textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, uid)
                }
        }

        fun stopSpeak() {
                textToSpeech?.stop()
        }

        enum class ActionTTS {
                START_SPEAK, STOP_SPEAK
        }

        interface TTS3Listener {
                fun action(action: ActionTTS)
        }

        companion object {
                /**
                 * Does nothing if the activity is null or finishing; any failure of startActivity
                 * is swallowed, so nothing is shown when no engine handles the install action.
                 */
                fun DownloadLanguageData(activity: Activity?) {
                        if (activity == null || activity.isFinishing) {
                                return
                        }
                        try {
                                val intent = Intent()
                                intent.action = "android.speech.tts.engine.INSTALL_TTS_DATA"
                                activity.startActivity(intent)
                        } catch (ignore: Exception) {
                        }
                }

                fun DownloadTtsEngine(activity: Activity?) {
                        if (activity == null) {
                                return
                        }
                        // Passes a store URI and a web URL that both search for text-to-speech
                        // apps to MUtils.openUrl.
                        MUtils.openUrl(activity, "market://search?q=text%20to%20speech&c=apps",
                                "http://play.google.com/store/search?q=text%20to%20speech&c=apps")
                }

                /**
                 * Uses FLAG_ACTIVITY_NEW_TASK; if no activity handles the settings action, the
                 * user sees the openLinkError toast instead of a crash.
                 */
                fun StartTtsSettings(activity: Activity) {
                        val settingsIntent = Intent()
                        settingsIntent.action = "com.android.settings.TTS_SETTINGS"
                        settingsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        try {
                                activity.startActivity(settingsIntent)
                        } catch (e: ActivityNotFoundException) {
                                val text = activity.getString(R.string.openLinkError)
                                MUtils.toast(activity, text)
                        }

                }


        }


}
