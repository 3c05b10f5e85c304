/*
 * Shows one background full screen over a transparent theme, loading the image with Glide from the
 * id in the intent, which defaults to 1. Tapping the close button or the backdrop, or pressing
 * back, all go through finish.
 */
package taltelin.breathing.prana.meditate

import android.content.Context
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import taltelin.breathing.prana.meditate.databinding.ActivityBgViewBinding
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class BgViewActivity : AppCompatActivity() {
    companion object {
        const val BG_ID = "BG_ID"
    }

    private lateinit var binding: ActivityBgViewBinding

    private fun goBack() {
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    /**
     * MUtils.overrideClose runs after every finish, whichever path triggered it.
     */
    override fun finish() {
        super.finish()
        MUtils.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate so the window is created with it.
        setTheme(R.style.Theme_Transparent)
        super.onCreate(savedInstanceState)
        binding = ActivityBgViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val achId = intent.getIntExtra(BG_ID, 1)
        Glide.with(this).load(MPrograms.getBg(achId)).into(binding.abgvView)
        binding.abgvClose.setOnClickListener { finish() }
        binding.abgvParent.setOnClickListener { finish() }
        goBack()
    }
}
