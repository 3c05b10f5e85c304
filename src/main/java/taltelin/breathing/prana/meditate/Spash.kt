/*
 * A splash activity that draws under a transparent status bar and, after a one-second delay on the
 * main thread, opens either the greetings flow or the main activity and then finishes itself. The
 * delayed launch is posted in onCreate, removed in onStop and posted again in onRestart. Leaving
 * the screen before the second is up therefore holds off the hand-off until the user comes back.
 */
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
import androidx.core.view.WindowCompat
import taltelin.breathing.prana.meditate.databinding.ActivitySpashBinding

class Spash : AppCompatActivity() {
    private lateinit var binding : ActivitySpashBinding
    private val mHandler = Handler(Looper.getMainLooper())
    private val mLauncher = Runnable {
        launch()
    }
    private fun launch(){
        // A callback that fires after the activity has started finishing starts nothing.
        if(!isFinishing) {
            // Greetings opens when it still needs to be shown or its flow is unfinished, and the
            // main activity opens otherwise.
            if (Greetings.needShowGreetings(this) || Greetings.isInGreetingsFlow(this)) {
                Greetings.start(this)
            } else MainActivity.start(this)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Below Android 11 these layout flags let the content extend under the system bars, while
        // from Android 11 on WindowCompat does this after setContentView.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT

        super.onCreate(savedInstanceState)
        binding = ActivitySpashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            binding.root.windowInsetsController?.
            setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
        }
        mHandler.postDelayed(mLauncher, 1000)
    }

    override fun onStop() {
        // Removing the callback stops the launch from firing while the activity is not visible.
        mHandler.removeCallbacks(mLauncher)
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back from the background schedules the launch again.
        mHandler.postDelayed(mLauncher, 1000)
    }
}
