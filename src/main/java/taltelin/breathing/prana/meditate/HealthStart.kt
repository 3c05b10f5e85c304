/*
 * Introductory screen shown before the breathing exercise, with its picture chosen from the stored
 * sex parameter. start opens it with a slide-in animation, and finish and back play the matching
 * slide-out. Its start button closes this screen and opens Health.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import taltelin.breathing.prana.meditate.databinding.ActivityHealthStartBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MParameters

class HealthStart : AppCompatActivity() {
    private lateinit var binding: ActivityHealthStartBinding

    /**
     * Every normal close, including the toolbar up arrow, plays the slide-out animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHealthStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.ahsToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        binding.ahsStart.setOnClickListener{
            // super.finish skips the overridden finish, so no slide-out plays while Health opens
            // in its place.
            super.finish()
            Health.start(this)
        }
        // MParameters.getSex returning true selects the _m drawable; otherwise the _w one is used.
        binding.ahsImage.setImageResource(if (MParameters.getSex(this)) R.drawable.health_start_m else R.drawable.health_start_w)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow closes the screen through finish, with its animation.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without inflating any items, so the options menu stays empty.
        return true
    }
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, HealthStart::class.java))
            // Runs on the calling activity right after the launch, so the slide-in plays as this
            // screen opens.
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
}
