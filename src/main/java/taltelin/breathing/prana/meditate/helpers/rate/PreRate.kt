/*
 * Runs a two-step rating prompt: a small dialog whose rate button opens a bottom sheet with a star
 * bar, which then sends low ratings to DialogReview and high ratings to the store page. Instances
 * come only from init, which fills both activity fields before any dialog is built. showIfNeed
 * asks TimeSettings whether to show the first dialog, and each step writes a show mode back
 * through TimeSettings. The companion also opens the store, checks the network and keeps a
 * SharedPreferences flag that rateToGP2 reads to choose between the star sheet and going straight
 * to the store.
 */
package taltelin.breathing.prana.meditate.helpers.rate

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RatingBar
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.lang.ref.WeakReference
import java.util.Locale
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.databinding.DialogRate2Binding
import taltelin.breathing.prana.meditate.helpers.MUtils

/**
 * The constructor is private so both lateinit fields are always set by init; reading them before
 * that would throw UninitializedPropertyAccessException.
 */
class PreRate private constructor() {
    private lateinit var activity: Activity
    /**
     * Points at the same object as activity, which holds it strongly, so while this instance is
     * reachable get() does not return null and the !! calls hold.
     */
    private lateinit var cntxRef: WeakReference<Context>

    private fun showRateDialog() {
        val dialog = Dialog(cntxRef.get()!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_rate)
        Glide.with(activity).load(R.drawable.app_icon).into(dialog.findViewById<View>(R.id.drIcon) as ImageView)
        dialog.findViewById<View>(R.id.drRate).setOnClickListener {
            dialog.dismiss()
            showPreStarsDialog()
        }
        // Window settings apply only when the dialog has a window: a transparent background, the
        // DialogPoint animation, and a width from MUtils with a height that wraps the content.
        if (dialog.window != null) {
            val window = dialog.window
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes.windowAnimations = R.style.DialogPoint
            window.setLayout(MUtils.getDialogWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog.show()
        // Mode 1 and the show time are stored as soon as the dialog appears, whether or not the
        // user taps rate.
        TimeSettings.setShowMode(cntxRef.get(), 1)
        TimeSettings.saveLastShowTime(cntxRef.get())
    }

    fun showIfNeed() {
        if (TimeSettings.needShowPreRateDialog(cntxRef.get())) showRateDialog()
    }

    fun showPreStarsDialog() {
        val b = DialogRate2Binding.inflate(LayoutInflater.from(activity), null, false)
        val dialog = BottomSheetDialog(activity, R.style.BottomSheet)
        // The float rating is truncated by toInt, so 4.5 stars lands in branch 4 and 2.9 in branch
        // 2; a value of 0 matches no branch and leaves the sheet open.
        b.dr2Rating.setOnRatingBarChangeListener(RatingBar.OnRatingBarChangeListener { ratingBar, fl, b1 ->
            when (fl.toInt()) {
                // Ratings 1 to 3 each set mode 2, close the sheet and open DialogReview instead of
                // the store; the text and icon change just before the dismiss.
                1 -> {
                    b.dr2T1.setText(R.string.rate_1t)
                    b.dr2T2.setText(R.string.rate_1s)
                    b.dr2Icon.setImageResource(R.drawable.mood1)
                    TimeSettings.setShowMode(cntxRef.get(), 2)
                    dialog.dismiss()
                    DialogReview(cntxRef.get()!!, true, null, "", true)
                }
                2 -> {
                    b.dr2T1.setText(R.string.rate_2t)
                    b.dr2T2.setText(R.string.rate_2s)
                    b.dr2Icon.setImageResource(R.drawable.mood1)
                    TimeSettings.setShowMode(cntxRef.get(), 2)
                    dialog.dismiss()
                    DialogReview(cntxRef.get()!!, true, null, "", true)
                }
                3 -> {
                    b.dr2T1.setText(R.string.rate_3t)
                    b.dr2T2.setText(R.string.rate_3s)
                    b.dr2Icon.setImageResource(R.drawable.mood2)
                    TimeSettings.setShowMode(cntxRef.get(), 2)
                    dialog.dismiss()
                    DialogReview(cntxRef.get()!!, true, null, "", true)
                }
                // Ratings 4 and 5 set mode 2 and open the store page; their titles are uppercased
                // with the default locale.
                4 -> {
                    b.dr2T1.text = activity.getString(R.string.rate_4t).uppercase(Locale.getDefault())
                    b.dr2T2.setText(R.string.rate_4s)
                    b.dr2Icon.setImageResource(R.drawable.mood3)
                    TimeSettings.setShowMode(cntxRef.get(), 2)
                    dialog.dismiss()
                    rateToGP(cntxRef.get())
                }
                5 -> {
                    b.dr2T1.text = activity.getString(R.string.rate_5t).uppercase(Locale.getDefault())
                    b.dr2T2.setText(R.string.rate_4s)
                    b.dr2Icon.setImageResource(R.drawable.mood3)
                    TimeSettings.setShowMode(cntxRef.get(), 2)
                    dialog.dismiss()
                    rateToGP(cntxRef.get())
                }
            }
        })
        // On show, the Material sheet container is forced to expanded and told to skip the
        // collapsed state, so it opens fully and hides without stopping half way.
        dialog.setOnShowListener(DialogInterface.OnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behaviour = BottomSheetBehavior.from(
                bottomSheet
            )
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.skipCollapsed = true
        })
        dialog.setContentView(b.root)
        dialog.show()
    }

    companion object {
        fun init(act: Activity): PreRate {
            val p = PreRate()
            p.activity = act
            p.cntxRef = WeakReference(act)
            return p
        }

        /**
         * Reads the flag that setRateTriggerEnabled writes under the same file and key; it is
         * false until that has run.
         */
        private fun isRateTriggerEnabled(context: Context): Boolean {
            return context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
                .getBoolean("isRateTriggerEnabled1", false)
        }

        /**
         * True only for an active network with Wi-Fi, cellular, Ethernet or Bluetooth transport; a
         * missing service, network or capabilities object, or any other transport, gives false.
         */
        fun isConnected(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false
            val network = cm.activeNetwork ?: return false
            val activeNetwork = cm.getNetworkCapabilities(network) ?: return false
            when {
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> return true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> return true
            }
            return false
        }

        /**
         * Builds both store addresses from the package name and hands them to MUtils.openUrl; a
         * null context throws at the !!.
         */
        fun rateToGP(context: Context?) {
            val appPackageName = context!!.packageName
            MUtils.openUrl(
                context, "market://details?id=$appPackageName",
                "http://play.google.com/store/apps/details?id=$appPackageName"
            )
        }

        /**
         * Shows the star sheet only when timaPassedFromStart, called with the
         * registerFirstAppStartTime key and 2 hours, returns true and the trigger flag is set;
         * otherwise it stores mode 2 and opens the store directly.
         */
        fun rateToGP2(context: Activity) {
            if (MUtils.timaPassedFromStart(
                    context,
                    "registerFirstAppStartTime",
                    MUtils.TimaPassedFromStart.hours,
                    2
                ) &&
                isRateTriggerEnabled(context)
            ) {
                PreRate.init(context).showPreStarsDialog()
            } else {
                TimeSettings.setShowMode(context, 2)
                rateToGP(context)
            }
        }

        fun setRateTriggerEnabled(context: Context) {
            val editor = context.getSharedPreferences("mypref", Context.MODE_PRIVATE).edit()
            editor.putBoolean("isRateTriggerEnabled1", true)
            editor.apply()
        }

        /**
         * Creates a fresh instance on each call, so only what TimeSettings stores links one call
         * to the next.
         */
        fun showRateDialogIfNeed(activity: Activity) {
            PreRate.init(activity).showIfNeed()
        }
    }
}
