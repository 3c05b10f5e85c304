/*
 * Preference screen built from R.xml.settings that routes taps on each preference key to a screen,
 * dialog or action. onCreatePreferences fills in the summaries for gender, ad consent and theme.
 * When Money.isProEnabled is true, it retitles prefMoney and forces the consent-required flag to
 * false, which hides pref_ads. onPreferenceTreeClick returns true for every key it matches; other
 * keys fall through to the superclass. The theme and delete actions end by recreating or
 * restarting the activity so the change shows at once.
 */
package taltelin.breathing.prana.meditate

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Base64

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import taltelin.breathing.prana.meditate.classes.ach.MAchManager
import taltelin.breathing.prana.meditate.classes.ads.MConcent
import taltelin.breathing.prana.meditate.classes.money.Money
import taltelin.breathing.prana.meditate.classes.training.MTrainingManager
import taltelin.breathing.prana.meditate.helpers.DNTheme
import taltelin.breathing.prana.meditate.helpers.MParameters
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.dialogs.DialogGender
import taltelin.breathing.prana.meditate.ui.dialogs.DialogSelector
import taltelin.breathing.prana.meditate.ui.legend.MLegend

class SettingsF : PreferenceFragmentCompat() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passing null removes the dividers drawn between preference rows.
        setDivider(null)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings, rootKey)
        // This flag alone decides whether pref_ads is visible; the pro check below can only turn
        // it off.
        var cnsReq = MConcent.getConcentRequered(requireContext())
        if (Money.isProEnabled(requireContext())) {
            findPreference<Preference>("prefMoney")?.title =
                getString(R.string.money2HasPro)
            findPreference<Preference>("prefMoney")?.summary = ""
            findPreference<Preference>("prefMoney")?.setIcon(R.drawable.ic_check)
            cnsReq = false
        }
        findPreference<Preference>("prefGender")?.let {
            // getSex true maps to index 0 of R.array.prefSex and false to index 1, so the array
            // needs at least two entries.
            it.summary = resources.getStringArray(R.array.prefSex)[if (MParameters.getSex(requireContext())) 0 else 1]
        }
        // The `!!` calls require the settings XML to define pref_ads and prefMode; a missing key
        // throws a NullPointerException here.
        findPreference<Preference>("pref_ads")!!.isVisible = cnsReq
        findPreference<Preference>("pref_ads")!!.summary =
            getString(if (MConcent.getConcent(requireContext())) R.string.pref_ads_on else R.string.pref_ads_off)
        findPreference<Preference>("prefMode")!!.summary = DNTheme(requireContext()).getThemeName()
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // Returning true marks the click as handled, so the framework does not run the
        // preference's own intent or fragment.
        when (preference.key) {
            "prefFaq" -> {
                Faq.start(requireActivity(), 0)
                return true
            }
            "prefTts" -> {
                SettingsTts.start(requireActivity())
                return true
            }
            "prefDisclaimer" -> {
                Disclaimer.start(requireActivity())
                return true
            }
            "prefNotif" -> {
                Notifications.start(requireActivity())
                return true
            }
            "prefBackup" -> {
                BackupData.start(requireActivity())
                return true
            }
            "prefAbout" -> {
                About.start(requireActivity())
                return true
            }
            "pref_ads" -> {
                MConcent(requireActivity(), true, true)
                return true
            }
            "prefConnect" -> {
                return true
            }
            "prefMoney" -> {
                Money3.start(requireActivity(), 0)
                return true
            }
            "prefRate" -> {
                return true
            }
            "prefOther" -> {
                val modeCheck = (requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType
                // The UI mode type picks which of two Base64-encoded strings is decoded, one when
                // the device is a television and one otherwise. The result is opened as a URI in a
                // new task.
                val tumblrLink = if (Configuration.UI_MODE_TYPE_TELEVISION != modeCheck) String(Base64.decode("aHR0cHM6Ly90Lm1lL2FsZXhzdHJhbm5pa2xpdGU=", Base64.DEFAULT)) else String(Base64.decode("aHR0cHM6Ly9zdHJhbm5pa21vZHoubWUv", Base64.DEFAULT))
                val uris = Uri.parse(tumblrLink)
                val intents = Intent(Intent.ACTION_VIEW).setData(uris)
                intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                requireActivity().startActivity(intents)
                return true
            }
            "prefShare" -> {
                ShareActivity.start(requireActivity())
                return true
            }
            "prefMode" -> {
                // Icons and labels are given in the same order, day, night and auto, so each icon
                // sits beside its own label.
                DialogSelector.init(
                    requireActivity(),
                    getString(R.string.prefMode),
                    listOf(R.drawable.ic_mode_day, R.drawable.ic_mode_night, R.drawable.ic_mode_auto),
                    listOf(
                        getString(R.string.prefMode0),
                        getString(R.string.prefMode1),
                        getString(R.string.prefMode2)
                    ),
                    false,
                    object : DialogSelector.DSResult {
                        override fun resultant(id: Int) {
                            val nTheme = DNTheme(requireContext())
                            // The choice is stored through DNTheme, applied app-wide with
                            // setDefaultNightMode, and the activity is recreated so this screen
                            // redraws in the new mode.
                            nTheme.setTheme(id)
                            AppCompatDelegate.setDefaultNightMode(nTheme.getCurrentMode())
                            requireActivity().recreate()
                        }
                    }
                )
                return true
            }
            "prefGender" -> {
                DialogGender(requireActivity(), object : DialogGender.DialogGenderResult {
                    override fun resultant() {
                        findPreference<Preference>("prefGender")?.let {
                            // Recomputes the summary the same way onCreatePreferences does, so the
                            // row reflects the value the dialog just saved.
                            it.summary = resources.getStringArray(R.array.prefSex)[if (MParameters.getSex(requireContext())) 0 else 1]
                        }
                    }

                })
                return true
            }
            "prefDelete" -> {
                // Cancel is wired to the positive button and Delete to the negative one; only the
                // Delete button clears data.
                MaterialAlertDialogBuilder(requireActivity())
                    .setTitle(getString(R.string.prefDeleteDialogTitle))
                    .setPositiveButton(getString(R.string.cancel)) { dialog, which ->
                        dialog.cancel()
                    }
                    .setNegativeButton(getString(R.string.delete)) { dialog, which ->
                        dialog.cancel()
                        // Training, achievement and legend progress are deleted in that order, and
                        // then MUtils.restart is called on the activity.
                        MTrainingManager.deleteAllProgress(requireContext())
                        MAchManager.deleteAllProgress(requireContext())
                        MLegend.deleteAllProgress(requireContext())
                        MUtils.restart(requireActivity())
                    }
                    .setCancelable(true)
                    .show()
                return true
            }
        }
        // Keys not matched above, including taps on rows without a key, go to the default
        // handling.
        return super.onPreferenceTreeClick(preference)
    }
}
