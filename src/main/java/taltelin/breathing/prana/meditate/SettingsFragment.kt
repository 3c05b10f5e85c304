/*
 * Builds the settings screen from R.xml.settings and fills in summaries and visibility from two
 * stores: "mypref" holds pro, gender and theme values, and the default preferences hold the
 * ads-consent flag. onPreferenceTreeClick dispatches on the preference key to consent revocation,
 * dialogs, a data wipe, or activity launches with a slide animation. Handled keys return true and
 * any other key goes to the superclass. The theme dialog applies the chosen night mode and
 * recreates the activity.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager

import com.appodeal.consent.ConsentManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import taltelin.breathing.prana.meditate.classes.ach.MAchManager
import taltelin.breathing.prana.meditate.classes.training.MTrainingManager
import taltelin.breathing.prana.meditate.helpers.DNTheme
import taltelin.breathing.prana.meditate.helpers.MParameters
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.helpers.rate.DialogReview
import taltelin.breathing.prana.meditate.helpers.rate.PreRate
import taltelin.breathing.prana.meditate.ui.dialogs.DialogGender
import taltelin.breathing.prana.meditate.ui.dialogs.DialogSelector
import taltelin.breathing.prana.meditate.ui.legend.MLegend

class SettingsFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings, rootKey)
        // The ads entry is shown only while the consent flag is true and pro is not enabled; pro
        // forces this to false.
        var adsNotRequested =
            PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getBoolean("getConcentRequered", false)
        // "mypref" is a fixed file name, while the consent flag is read from the default
        // preferences file. The two stores are separate.
        if (requireContext().getSharedPreferences("mypref", 0)
                .getBoolean("pro_version_enabled", false)
        ) {
            // With pro enabled, the purchase entry shows the has-pro title, an empty summary and a
            // check icon.
            findPreference<Preference>("prefMoney")?.title = getString(R.string.money2HasPro)
            findPreference<Preference>("prefMoney")?.summary = ""
            findPreference<Preference>("prefMoney")?.setIcon(R.drawable.ic_check)
            adsNotRequested = false
        }
        // An unset "getSex" counts as true, so the gender summary uses index 0 of R.array.prefSex
        // by default and index 1 only when it is stored as false.
        findPreference<Preference>("prefGender")?.summary =
            resources.getStringArray(R.array.prefSex)[if (requireContext().getSharedPreferences("mypref", 0)
                    .getBoolean("getSex", true)
            ) 0 else 1]
        // "pref_ads" and "prefMode" are read with `!!`, so the XML must define them. The summary
        // below reads the raw flag again, not adsNotRequested.
        findPreference<Preference>("pref_ads")!!.isVisible = adsNotRequested
        findPreference<Preference>("pref_ads")!!.summary =
            getString(
                if (PreferenceManager.getDefaultSharedPreferences(
                        requireContext()
                    ).getBoolean("getConcentRequered", false)
                ) R.string.pref_ads_on else R.string.pref_ads_off
            )
        val modePreference = findPreference<Preference>("prefMode")!!
        val context = requireContext()
        // With no stored value the default is 1, which shows prefMode0; a stored 2 shows
        // prefMode1, and any other value shows prefMode2.
        modePreference.summary =
            when (context.getSharedPreferences("mypref", 0).getInt("DNTheme", 1)) {
                1 -> context.getString(R.string.prefMode0)
                2 -> context.getString(R.string.prefMode1)
                else -> context.getString(R.string.prefMode2)
            }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            "pref_ads" -> {
                // Revokes consent, clears the flag, notifies the user and hides the entry in
                // place, so the screen needs no reload.
                ConsentManager.revoke(requireActivity())
                PreferenceManager.getDefaultSharedPreferences(
                    requireContext()
                ).edit().putBoolean("getConcentRequered", false).apply()
                Toast.makeText(
                    requireContext(),
                    getString(R.string.personalized_ads_will_not_be_shown),
                    Toast.LENGTH_LONG
                ).show()
                findPreference<Preference>("pref_ads")?.isVisible = false
                return true
            }
            "prefAbout" -> {
                val activity = requireActivity()
                startWithSlideAnimation(activity, Intent(activity, AboutActivity::class.java))
                return true
            }
            "prefBackup" -> {
                val activity = requireActivity()
                startWithSlideAnimation(activity, Intent(activity, BackupActivity::class.java))
                return true
            }
            "prefConnect" -> {
                DialogReview(requireActivity(), false, null, "")
                return true
            }
            "prefDelete" -> {
                // Cancel only dismisses. Delete clears training, achievement and legend progress
                // and then restarts, so the restart comes after all three deletion calls return.
                val builder = MaterialAlertDialogBuilder(requireActivity())
                builder.setTitle(getString(R.string.prefDeleteDialogTitle))
                builder.setMessage(getString(R.string.prefDeleteDialogMessage))
                builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
                builder.setPositiveButton(getString(R.string.delete)) { dialog, _ ->
                    dialog.cancel()
                    MTrainingManager.deleteAllProgress(requireContext())
                    MAchManager.deleteAllProgress(requireContext())
                    MLegend.deleteAllProgress(requireContext())
                    MUtils.restart(requireActivity())
                }
                builder.create().show()
                return true
            }
            "prefDisclaimer" -> {
                val activity = requireActivity()
                startWithSlideAnimation(activity, Intent(activity, DisclaimerActivity::class.java))
                return true
            }
            "prefFaq" -> {
                val activity = requireActivity()
                val intent = Intent(activity, FaqActivity::class.java)
                // The FAQ screen receives QMODE 0.
                intent.putExtra("QMODE", 0)
                startWithSlideAnimation(activity, intent)
                return true
            }
            "prefMode" -> {
                darkModeDialog()
                return true
            }
            "prefGender" -> {
                // After the dialog reports a result, the summary is rebuilt from
                // MParameters.getSex with the same true→0, false→1 index as onCreatePreferences.
                DialogGender(requireActivity(), object : DialogGender.DialogGenderResult {
                    override fun resultant() {
                        findPreference<Preference>("prefGender")?.summary =
                            resources.getStringArray(R.array.prefSex)[if (MParameters.getSex(requireContext())) 0 else 1]
                    }
                })
                return true
            }
            "prefMoney" -> {
                MoneyActivity.start(requireActivity(), 0)
                return true
            }
            "prefNotif" -> {
                val activity = requireActivity()
                startWithSlideAnimation(activity, Intent(activity, NotificationsActivity::class.java))
                return true
            }
            "prefOther" -> {
                // Receives both a market: URI and an https store URL.
                MUtils.openUrl(
                    requireActivity(),
                    "market://developer?id=Sample+Apps",
                    "https://play.google.com/store/apps/developer?id=Sample+Apps"
                )
                return true
            }
            "prefTts" -> {
                val activity = requireActivity()
                startWithSlideAnimation(activity, Intent(activity, SettingsTtsActivity::class.java))
                return true
            }
            "prefRate" -> {
                PreRate.rateToGP2(requireActivity())
                return true
            }

        }
        return super.onPreferenceTreeClick(preference)
    }

    /**
     * Every activity launch from this screen goes through here, so they all share the same enter
     * and exit animations passed as an ActivityOptions bundle.
     */
    private fun startWithSlideAnimation(activity: Activity, intent: Intent) {
        activity.startActivity(
            intent,
            ActivityOptions.makeCustomAnimation(activity, R.anim.from_right_new, R.anim.left_out_new)
                .toBundle()
        )
    }

    private fun darkModeDialog() {
        val listener = object : DialogSelector.DSResult {
            // The id is the selected row index: 0 day, 1 night, 2 auto, in the order of the lists
            // below.
            override fun resultant(id: Int) {
                val nTheme = DNTheme(requireContext())
                nTheme.setTheme(id)
                // Night mode is applied before recreate so the rebuilt activity uses the new theme.
                AppCompatDelegate.setDefaultNightMode(nTheme.currentMode)
                requireActivity().recreate()
            }
        }
        // The icon list and the label list must stay in the same order, because the selected index
        // is what reaches the listener.
        DialogSelector.init(
            requireActivity(),
            getString(R.string.prefMode),
            listOf(
                R.drawable.ic_mode_day,
                R.drawable.ic_mode_night,
                R.drawable.ic_mode_auto
            ),
            listOf(
                getString(R.string.prefMode0),
                getString(R.string.prefMode1),
                getString(R.string.prefMode2)
            ),
            false,
            listener
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Removes the preference list dividers; the list exists by this point.
        setDivider(null)
    }


}
