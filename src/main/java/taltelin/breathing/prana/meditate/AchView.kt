/*
 * Shows one achievement as a dialog-like screen on a transparent theme. It reads an achievement id
 * from the launching intent and builds an MAch for it. A completed achievement gets its plain icon
 * and completion date. An unfinished one gets a blurred grayscale icon and whatever progress text
 * MAchManager supplies. Tapping the close button or anywhere on the backdrop dismisses it.
 */
package taltelin.breathing.prana.meditate

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.GrayscaleTransformation
import taltelin.breathing.prana.meditate.classes.ach.MAch
import taltelin.breathing.prana.meditate.classes.ach.MAchManager
import taltelin.breathing.prana.meditate.databinding.ActivityAchViewBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class AchView : AppCompatActivity() {
    private lateinit var binding: ActivityAchViewBinding
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate, because the window is set up from it there.
        setTheme(R.style.Theme_Transparent)
        super.onCreate(savedInstanceState)
        // Android 8.0 rejects a fixed orientation for translucent activities, so portrait is
        // locked on every version except that one.
        if(Build.VERSION.SDK_INT!=Build.VERSION_CODES.O){
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = ActivityAchViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The id comes from the extra keyed by Achievements2.ACH_ID. A missing extras bundle
        // throws here, and a bundle without the key falls back to id 0.
        val mAch = MAch(this, intent.extras!!.getInt(Achievements2.ACH_ID, 0), true)
        binding.achViewTitle.text = mAch.title
        binding.achViewDescr.text = mAch.descr
        if (mAch.isDone) {
            Glide.with(this)
                    .load(mAch.icon)
                    .into(binding.achViewListIcon)
            // The stored date value is turned into a calendar time and then formatted as a display
            // line.
            binding.achViewDate.text = MUtils.getDateLine(
                    MUtils.getCalendarTime(mAch.mdate),
                    MUtils.DateType.SHOW
            )
        } else {
            // For an unfinished achievement, the date field shows progress data instead.
            val data = MAchManager(
                    this,
                    null,
                    true
            ).getAchData(mAch.achId)
            // An empty string means no data, and the field keeps its layout text.
            if (data != "") binding.achViewDate.text = data
            // The transformations run in order: a blur with radius 5 and sampling 1, then
            // grayscale, so locked icons look faded.
            val multi = MultiTransformation(
                    BlurTransformation(5, 1),
                    GrayscaleTransformation()
            )
            Glide.with(this)
                    .load(mAch.icon)
                    .apply(RequestOptions.bitmapTransform(multi))
                    .into(binding.achViewListIcon)
        }

        // Both the close button and the full-screen parent call onBackPressed.
        binding.achViewClose.setOnClickListener { onBackPressed() }
        binding.achViewParent.setOnClickListener { onBackPressed() }
    }

}
