package taltelin.breathing.prana.meditate

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.preference.Preference

import com.appodeal.consent.ConsentManager

import io.sentry.android.core.n0

import java.lang.ref.WeakReference

import unnamed.ActivityContext
import unnamed.AlertDialogBuilder
import unnamed.ArrayUtils
import unnamed.BasePreferenceFragment
import unnamed.ConnectDialog
import unnamed.DialogClickHandler
import unnamed.DialogShowListener
import unnamed.DurationUnit
import unnamed.Futures
import unnamed.ListDialogHelper
import unnamed.MessageFormatter
import unnamed.NoopClickListener
import unnamed.PopupDialog
import unnamed.PrefModeListener
import unnamed.PrefsNameProvider
import unnamed.RateDialog
import unnamed.RateTracker
import unnamed.RateViews
import unnamed.RatingChangeListener
import unnamed.UiHelper
import unnamed.ViewFinder

class SettingsFragment : BasePreferenceFragment() {
    override fun onCreatePreferences(rootKey: String?) {
        addPreferences(R.xml.settings, rootKey)
        // The pro flag forces this to false, so pro users never see the ads preference.
        var adsNotRequested =
            requireContext().getSharedPreferences(PrefsNameProvider.getPrefsName(requireContext()), 0)
                .getBoolean("getConcentRequered", false)
        // "mypref" is a fixed file name, while the consent flag is read from the file named by
        // PrefsNameProvider. The two stores are separate.
        if (requireContext().getSharedPreferences("mypref", 0)
                .getBoolean("pro_version_enabled", false)
        ) {
            findPreference<Preference>("prefMoney")?.title = getString(R.string.money2HasPro)
            findPreference<Preference>("prefMoney")?.summary = ""
            findPreference<Preference>("prefMoney")?.setIcon(R.drawable.ic_check)
            adsNotRequested = false
        }
        // getSex defaults to true, which selects entry 0 of prefSex; false selects entry 1.
        findPreference<Preference>("prefGender")?.summary =
            resources.getStringArray(R.array.prefSex)[if (requireContext().getSharedPreferences("mypref", 0)
                    .getBoolean("getSex", true)
            ) 0 else 1]
        findPreference<Preference>("pref_ads")!!.isVisible = adsNotRequested
        // The same flag controls visibility, so whenever the preference is shown without pro, its
        // summary is pref_ads_on.
        findPreference<Preference>("pref_ads")!!.summary =
            getString(
                if (requireContext().getSharedPreferences(
                        PrefsNameProvider.getPrefsName(requireContext()),
                        0
                    ).getBoolean("getConcentRequered", false)
                ) R.string.pref_ads_on else R.string.pref_ads_off
            )
        val modePreference = findPreference<Preference>("prefMode")!!
        val context = requireContext()
        modePreference.summary =
            when (context.getSharedPreferences("mypref", 0).getInt("DNTheme", 1)) {
                1 -> context.getString(R.string.prefMode0)
                2 -> context.getString(R.string.prefMode1)
                else -> context.getString(R.string.prefMode2)
            }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // Each handled key returns true so the default handling is skipped; unmatched keys fall
        // through to super.
        when (preference.key) {
            "pref_ads" -> {
                // Revokes consent, clears the flag and hides the entry. This leaves the screen
                // matching what onCreatePreferences would show on the next load.
                ConsentManager.revoke(requireActivity())
                requireContext().getSharedPreferences(
                    PrefsNameProvider.getPrefsName(requireContext()),
                    0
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
                ConnectDialog(requireActivity(), "", false)
                return true
            }
            "prefDelete" -> {
                val builder = AlertDialogBuilder(requireActivity(), 0)
                builder.setTitle(getString(R.string.prefDeleteDialogTitle))
                builder.params.message = getString(R.string.prefDeleteDialogMessage)
                builder.setNegativeButton(getString(R.string.cancel), NoopClickListener(1))
                builder.setPositiveButton(getString(R.string.delete), DialogClickHandler(1, this))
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
                intent.putExtra("QMODE", 0)
                startWithSlideAnimation(activity, intent)
                return true
            }
            "prefMode" -> {
                darkModeDialog()
                return true
            }
            "prefMoney" -> {
                Futures.launch(requireActivity(), 0)
                return true
            }
            "prefNotif" -> {
                val activity = requireActivity()
                startWithSlideAnimation(activity, Intent(activity, NotificationsActivity::class.java))
                return true
            }
            "prefOther" -> {
                UiHelper.openLink(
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
                val context: Context = requireActivity()
                // The in-app rating dialog is shown only when the 2-hour interval since
                // registerFirstAppStartTime has elapsed and isRateTriggerEnabled1 is set.
                // Otherwise the click is recorded and the store page opens directly.
                if (UiHelper.isIntervalElapsed(context, "registerFirstAppStartTime", DurationUnit.hours, 2)
                    && context.getSharedPreferences("mypref", 0).getBoolean("isRateTriggerEnabled1", false)
                ) {
                    val rateDialog = RateDialog()
                    rateDialog.context = context
                    rateDialog.contextRef = WeakReference(context)
                    val view = LayoutInflater.from(rateDialog.context as ActivityContext)
                        .inflate(R.layout.dialog_rate2, null, false)
                    // Each lookup first stores its id here, so after a failed lookup it holds the
                    // id of the first view not found in dialog_rate2.
                    var missingId = R.id.dr2Icon
                    val icon = ViewFinder.find(R.id.dr2Icon, view) as ImageView?
                    if (icon != null) {
                        missingId = R.id.dr2Rating
                        val ratingBar = ViewFinder.find(R.id.dr2Rating, view) as RatingBar?
                        if (ratingBar != null) {
                            missingId = R.id.dr2T1
                            val text1 = ViewFinder.find(R.id.dr2T1, view) as TextView?
                            if (text1 != null) {
                                missingId = R.id.dr2T2
                                val text2 = ViewFinder.find(R.id.dr2T2, view) as TextView?
                                if (text2 != null) {
                                    val layout = view as LinearLayout
                                    val rateViews = RateViews()
                                    rateViews.icon = icon
                                    rateViews.text1 = text1
                                    rateViews.text2 = text2
                                    val dialog = PopupDialog(rateDialog.context as ActivityContext)
                                    ratingBar.setOnRatingBarChangeListener(
                                        RatingChangeListener(rateViews, rateDialog, dialog)
                                    )
                                    dialog.setOnShowListener(DialogShowListener(15, dialog))
                                    dialog.setContentView(layout)
                                    dialog.show()
                                    return true
                                }
                            }
                        }
                    }
                    n0.g("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    // Returns false without calling super when the layout lacks a required view.
                    return false
                }
                RateTracker.onRateClick(context)
                val packageName = context.packageName
                UiHelper.openLink(
                    context,
                    MessageFormatter.concat("market://details?id=", packageName),
                    "http://play.google.com/store/apps/details?id=$packageName"
                )
                return true
            }

        }
        return super.onPreferenceTreeClick(preference)
    }

    private fun startWithSlideAnimation(activity: Activity, intent: Intent) {
        // Every settings screen opened from here uses the same pair of custom enter and exit
        // animations.
        activity.startActivity(
            intent,
            ActivityOptions.makeCustomAnimation(activity, R.anim.from_right_new, R.anim.left_out_new)
                .toBundle()
        )
    }

    private fun darkModeDialog() {
        val listener = PrefModeListener(10, this)
        // The icon list and label list are parallel: index i of each describes the same choice, so
        // both must keep the same order and length.
        ListDialogHelper.show(
            requireActivity(),
            getString(R.string.prefMode),
            ArrayUtils.asList(
                arrayOf(
                    R.drawable.ic_mode_day,
                    R.drawable.ic_mode_night,
                    R.drawable.ic_mode_auto
                )
            ),
            ArrayUtils.asList(
                arrayOf(
                    getString(R.string.prefMode0),
                    getString(R.string.prefMode1),
                    getString(R.string.prefMode2)
                )
            ),
            listener,
            null,
            448
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadPreferences(null)
    }


}
