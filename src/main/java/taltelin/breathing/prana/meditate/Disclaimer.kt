/*
 * Displays scrollable disclaimer text that closes through the OK button, the up arrow or back. The
 * companion's start opens it with a slide in from the right, and each way of closing plays the
 * reverse slide.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import taltelin.breathing.prana.meditate.databinding.ActivityDisclaimerBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper

class Disclaimer: AppCompatActivity() {
    private lateinit var binding: ActivityDisclaimerBinding

    companion object{
        fun start(activity: Activity){
            activity.startActivity(Intent(activity, Disclaimer::class.java))
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }
    /**
     * Overridden so that closing through OK or up uses the reverse slide.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDisclaimerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.adiToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.adiTitle)
        // Lets the TextView scroll its own text without a surrounding scroll view.
        binding.adiText.movementMethod = ScrollingMovementMethod()
        binding.adiOk.setOnClickListener { finish() }
    }

    /**
     * Returns true without inflating anything, so the menu has no items and only the up arrow
     * acts.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
