/*
 * Introductory screen for the breath measurement. Pressing the start button opens HealthActivity
 * and finishes this screen, so leaving the measurement does not return here. The toolbar's up
 * arrow also closes the screen, and every close runs MUtils' closing transition through the
 * overridden finish.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import taltelin.breathing.prana.meditate.databinding.ActivityHealthStartBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class HealthStartActivity : AppCompatActivity() {

    private lateinit var binding: ActivityHealthStartBinding

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun finish() {
        super.finish()
        // Overriding finish puts the exit transition on each shown close path: the up arrow and
        // the start button.
        MUtils.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHealthStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.ahsToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        binding.ahsStart.setOnClickListener {
            HealthActivity.start(this)
            // Finishing after launching HealthActivity removes this screen from the back stack
            // while the measurement screen opens.
            finish()
        }
        goBack()
    }

    private fun goBack() {
        // Registered disabled, so while it stays disabled a back press falls through to the
        // default handling rather than this finish call.
        onBackPressedDispatcher.addCallback(this, false) { finish() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true without inflating a menu shows the toolbar with no menu items, leaving
        // only the up arrow.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish(); true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, HealthStartActivity::class.java)
            activity.startActivity(intent)
            MUtils.overrideOpen(activity)
        }
    }
}
