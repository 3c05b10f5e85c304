package taltelin.breathing.prana.meditate

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat

import taltelin.breathing.prana.meditate.databinding.ActivitySpashBinding
import taltelin.breathing.prana.meditate.helpers.DNTheme

class SpashActivity : AppCompatActivity() {
    private var binding: ActivitySpashBinding? = null
    private val mHandler = Handler(Looper.getMainLooper())
    private val mLauncher = Runnable { launch() }
    private fun launch() {
        if (!isFinishing) {
            // Main opens; on a first launch it starts the onboarding over itself. The splash then
            // finishes so it leaves the back stack.
            MainActivity.start(this)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window flags are set before super.onCreate. Below API 30, the legacy flags let content
        // draw behind the system bars.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // The day/night choice made in settings is stored as DNTheme; each launch applies it.
        AppCompatDelegate.setDefaultNightMode(DNTheme(this).currentMode)
        super.onCreate(savedInstanceState)
        binding = ActivitySpashBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            binding!!.root.windowInsetsController?.apply {
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
        // Waits one second before moving on.
        mHandler.postDelayed(mLauncher, 1000)
    }

    override fun onRestart() {
        super.onRestart()
        // Returning after onStop starts the one-second wait again.
        mHandler.postDelayed(mLauncher, 1000)
    }

    override fun onStop() {
        // Leaving before the delay ends cancels the launch, so no next screen opens from the
        // background.
        mHandler.removeCallbacks(mLauncher)
        super.onStop()
    }
}
