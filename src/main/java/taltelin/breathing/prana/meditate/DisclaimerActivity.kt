/*
 * Shows a scrollable disclaimer with an OK button. The OK button, toolbar home and system back all
 * call finish, which is overridden to play the closing animation, so every exit looks the same.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import taltelin.breathing.prana.meditate.databinding.ActivityDisclaimerBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class DisclaimerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDisclaimerBinding

    companion object {
        /**
         * Opens the screen and then applies the opening animation on the calling activity.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DisclaimerActivity::class.java))
            MUtils.overrideOpen(activity)
        }
    }

    private fun goBack() {
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    /**
     * The close animation is applied after super.finish for every way out of the screen.
     */
    override fun finish() {
        super.finish()
        MUtils.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDisclaimerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.adiToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.adiTitle)
        // Lets the text view scroll its own content when it is taller than the view.
        binding.adiText.movementMethod = ScrollingMovementMethod()
        binding.adiOk.setOnClickListener { finish() }
        goBack()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // No menu resource is inflated here. The toolbar home item is the only item handled below.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
