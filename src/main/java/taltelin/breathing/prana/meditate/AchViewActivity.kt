/*
 * Shows one achievement as a dialog over a transparent theme, taking its id from the ACH_ID extra.
 * A completed achievement shows its icon unchanged and the date it was reached. An open one shows
 * a blurred grey icon and, if MAchManager returns any text, puts that text in the date field. The
 * close button, a tap on the background and back press all call finish.
 */
package taltelin.breathing.prana.meditate

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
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

class AchViewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAchViewBinding

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the transparent theme is in place when the window is
        // created.
        setTheme(R.style.Theme_Transparent)
        super.onCreate(savedInstanceState)
        // Portrait is locked on every version except API 26, where a translucent activity that
        // asks for a fixed orientation throws.
        if(Build.VERSION.SDK_INT !=  Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        binding = ActivityAchViewBinding.inflate(layoutInflater)

        setContentView(binding.root)
        val intent = intent.extras
        // With no extras, or no ACH_ID among them, the achievement id falls back to 0.
        val ach = MAch(this,if(intent == null) 0 else intent.getInt("ACH_ID", 0), true)

        binding.achViewTitle.text = ach.title
        binding.achViewDescr.text = ach.descr
        if (ach.isDone) {
            Glide.with(this).load(ach.icon).into(binding.achViewListIcon)
            binding.achViewDate.text = MUtils.getDateLine(MUtils.getCalendarTime(ach.mdate), MUtils.DateType.SHOW)
        } else {
            val man = MAchManager(this, null, true)
            val description = man.getAchData(ach.achId)
            // An empty result leaves the date field with whatever text the layout gives it.
            if (description != "")
                binding.achViewDate.text = description
            // Blur with radius 5 and sampling 1, followed by grayscale, marks the icon as not yet
            // earned.
            val multi = MultiTransformation(
                BlurTransformation(5, 1),
                GrayscaleTransformation()
            )
            Glide.with(this).load(ach.icon).apply(RequestOptions.bitmapTransform(multi))
                .into(binding.achViewListIcon)
        }
        binding.achViewClose.setOnClickListener {
            finish()
        }
        binding.achViewParent.setOnClickListener { finish() }
        goBack()
    }

    private fun goBack(){
        this.onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }
}
