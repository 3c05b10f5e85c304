/*
 * Shows one background over a transparent theme, using Glide to load the image that
 * MPrograms.getIcon gives for the BG_ID extra (1 when absent). Both the close button and a tap on
 * the parent view go back, which closes the preview.
 */
package taltelin.breathing.prana.meditate

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import taltelin.breathing.prana.meditate.databinding.ActivityBgviewBinding
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import android.content.Context

class BGView : AppCompatActivity() {
    private lateinit var binding: ActivityBgviewBinding

    companion object {
        const val BG_ID = "BG_ID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate, so the window is created with it.
        setTheme(R.style.Theme_Transparent)
        super.onCreate(savedInstanceState)
        binding = ActivityBgviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Throws when the intent has no extras.
        val sel = intent.extras!!
        Glide.with(this)
            .load(MPrograms.getIcon(this, sel.getInt(BG_ID, 1)))
            .into(binding.abgvView)
        binding.abgvClose.setOnClickListener { onBackPressed() }
        binding.abgvParent.setOnClickListener { onBackPressed() }

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }
}
