/*
 * Shows a share screen that renders part of its layout to a bitmap and passes it to ShareApp for
 * sharing. `start` opens the screen with a custom open transition. The overridden `finish` plays
 * the matching close transition, and the close button, the system back callback and the toolbar
 * home item all end there. Before `super.onCreate`, the window is set to draw edge to edge under a
 * transparent status bar.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import taltelin.breathing.prana.meditate.classes.ShareApp
import taltelin.breathing.prana.meditate.databinding.ActivityShareBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class ShareActivity : AppCompatActivity() {
    private lateinit var binding: ActivityShareBinding
    /**
     * Registers a back callback tied to this activity's lifecycle, so back goes through the
     * overridden finish() and plays its close transition.
     */
    private fun goBack() {
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    companion object {
        fun start(activity: Activity) {
            // The open transition is applied right after startActivity so it replaces the default
            // animation for this launch.
            activity.startActivity(Intent(activity, ShareActivity::class.java))
            MUtils.overrideOpen(activity)
        }
    }

    override fun attachBaseContext(base: Context) {
        // Wraps the base context so resources resolve in the locale chosen through LocaleHelper.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so the close transition overrides the default exit animation.
        MUtils.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Window features must be requested before content is set, so this stays ahead of
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.statusBarColor = Color.TRANSPARENT;
        super.onCreate(savedInstanceState)
        binding = ActivityShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ashClose.setOnClickListener {
            finish()
        }
        binding.ashShare.setOnClickListener {
            // A new ShareApp is built per tap, and its image is the current rendering of the
            // slParent view inside ashLayer.
            val helper = ShareApp(this)
            val bitmap = helper.getBitmapFromView(binding.ashLayer.slParent)
            helper.image = bitmap
            helper.share()
        }
        goBack()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without inflating anything, so the options menu has no items.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
