/*
 * Shows the first onboarding screen with a start button and agreement text, and moves its views
 * clear of the system bars. Pressing start calls next, and so does back once its callback is
 * enabled. next sets up the Facebook and Adapty integrations, logs the start event, opens
 * GreetingsActivity and closes this screen. The started flag lets next do its work only once, so
 * repeated taps cannot open the greetings screen twice. Opening and closing run through the MUtils
 * transition helpers.
 */
package taltelin.breathing.prana.meditate.ui.oboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.money.AdaptyFbIntegration
import taltelin.breathing.prana.meditate.classes.money.FALogEvent
import taltelin.breathing.prana.meditate.classes.money.FbInit
import taltelin.breathing.prana.meditate.databinding.ActivityObStartBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.helpers.MUtils.dp

class ObStartActivity : AppCompatActivity() {
    private lateinit var binding : ActivityObStartBinding
    private var started = false
    companion object {
        /**
         * Starts this screen from the given activity and applies the MUtils opening transition to
         * that activity.
         */
        fun start(activity: Activity){
            activity.startActivity(Intent(activity, ObStartActivity::class.java))
            MUtils.overrideOpen(activity)
        }
    }
    /**
     * Wraps the base context so resources resolve through LocaleHelper.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }
    /**
     * overrideClose runs after super.finish, so every finish gets the closing transition,
     * including the one in next.
     */
    override fun finish() {
        super.finish()
        MUtils.overrideClose(this)
    }

    fun next(){
        if (!started) started = true else return
        FbInit(this)
        AdaptyFbIntegration(this).setFbInited()
        AdaptyFbIntegration(this).integrate()
        FALogEvent.logEventObStarted(this)
        GreetingsActivity.start(this@ObStartActivity)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityObStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MUtils.enableTransparentEdgeToEdge(this)
        binding.obStart.setOnClickListener {
            next()
        }
        // The agreement string is parsed as HTML, so its markup shows as styled text.
        val html = MUtils.fromHtml(getString(R.string.agAgreement))
        binding.obAgrem.text = html
        goBack()
    }
    private fun goBack() {
        // Adds the bottom system-bar inset to 24 dp. For example, a 48 px navigation bar gives a
        // bottom margin of 48 px plus 24 dp.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.obParent)) { v, insets ->
            val i = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomMargin = i.bottom + 24.dp
            }
            insets
        }
        // Puts the logo 24 dp below the status bar inset.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.obLogo)) { v, insets ->
            val i = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = i.top + 24.dp
            }
            insets
        }
        // The callback is registered disabled, so back is not intercepted and next is not called
        // here unless the callback is enabled.
        onBackPressedDispatcher.addCallback(this, false) { next() }
    }

}
