/*
 * Shows the app's About screen: a toolbar with an up arrow, a header text and a list filled by
 * AboutListAdapter. Other screens open it through the companion start method, and every way in or
 * out plays a horizontal slide animation.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import taltelin.breathing.prana.meditate.databinding.ActivityAboutBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.ui.AboutListAdapter

class About : AppCompatActivity() {
    private lateinit var binding: ActivityAboutBinding
    /**
     * The base context is wrapped by LocaleHelper before anything is inflated, so resources such
     * as the strings below come from the locale it picks.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    companion object{
        /**
         * Starts the screen from the caller and swaps the default transition for a slide in from
         * the right.
         */
        fun start(activity: Activity){
            activity.startActivity(Intent(activity, About::class.java))
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
    /**
     * Closing plays the mirror-image slide, so leaving looks like the reverse of start().
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.aboToolbar)
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.about)
        // Only the first entry of the faqText array is used, as the header above the list.
        binding.aboTopText.text = resources.getStringArray(R.array.faqText)[0]
        binding.aboRV.adapter = AboutListAdapter(this)
    }

    /**
     * Returning true lets the options menu be shown, but nothing is inflated into it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The toolbar's up arrow goes through finish() so the reverse slide animation still plays.
        return if (id == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }
}
