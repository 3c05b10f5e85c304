/*
 * Shows the about screen under a toolbar with an up arrow. The top text is the first entry of the
 * faqText string array, and the list below it is filled by AboutListAdapter. start launches the
 * screen and then calls MUtils.overrideOpen on the caller. The finish override pairs that with
 * MUtils.overrideClose, and both the up arrow and back press end in finish, so they share that
 * close path.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import taltelin.breathing.prana.meditate.databinding.ActivityAboutBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.AboutListAdapter

class AboutActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAboutBinding

    /**
     * Wraps the base context with LocaleHelper before anything else runs, so strings read in
     * onCreate come through the wrapped context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    AboutActivity::class.java
                )
            )
            MUtils.overrideOpen(activity)
        }
    }

    override fun finish() {
        super.finish()
        MUtils.overrideClose(this@AboutActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.aboToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.about)
        binding.aboTopText.text = resources.getStringArray(R.array.faqText)[0]
        binding.aboRV.adapter = AboutListAdapter(this)
        goBack()
    }

    /**
     * Returning true without inflating anything leaves the options menu with no items, so only the
     * up arrow acts.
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

    private fun goBack() {
        // Moves the toolbar container down by the system bar top inset; a 24px status bar, for
        // example, gives a 24px top margin. The cast means its parent must be a CoordinatorLayout.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.aboToolbarL)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val lp = v.layoutParams as CoordinatorLayout.LayoutParams
            lp.topMargin = systemBars.top
            v.layoutParams = lp
            insets
        }
        this.onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }
}
