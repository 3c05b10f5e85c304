/*
 * Shows a list of questions in one of two modes, chosen by an integer extra: mode 0 gives the FAQ
 * title and any other value the pro-questions title, and the mode is also passed to the list
 * adapter. Callers open it through the companion start, which adds the open transition. The
 * overridden finish adds the close transition, and the toolbar home button and system back both
 * end here. A menu entry opens a promo dialog that can enable pro and restart.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.DividerItemDecoration
import taltelin.breathing.prana.meditate.classes.money.DialogPromo
import taltelin.breathing.prana.meditate.classes.money.Money
import taltelin.breathing.prana.meditate.databinding.ActivityFaqBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.FaqListAdapter

class FaqActivity : AppCompatActivity() {
    companion object {
        const val QMODE = "QMODE"
        fun start(activity: Activity, mode: Int) {
            // The extra is attached before launch so onCreate can read it; the open transition is
            // applied right after.
            activity.startActivity(Intent(activity, FaqActivity::class.java).apply { putExtra(QMODE, mode) })
            MUtils.overrideOpen(activity)
        }
    }
    var mode = 0
    private lateinit var binding: ActivityFaqBinding
    /**
     * Resources loaded later in onCreate, such as the title strings, come from the context
     * returned by LocaleHelper.onAttach.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }
    override fun finish() {
        // Every close path ends here, so the close transition is applied once, after the activity
        // is marked finishing.
        super.finish()
        MUtils.overrideClose(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.afqToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing intent, missing extras or missing key all give 0, so the FAQ title is shown;
        // for example, mode 1 gives proQuestionTitle.
        mode = intent?.extras?.getInt(QMODE, 0) ?: 0
        title = getString(if (mode == 0) R.string.faq else R.string.proQuestionTitle)

        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be resolved, the decoration keeps its default divider.
        ContextCompat.getDrawable(this, R.drawable.list_divider_vertical_empty)
            ?.let {dividerItemDecoration.setDrawable(it)}
        binding.afqRv.addItemDecoration(dividerItemDecoration)
        binding.afqRv.adapter = FaqListAdapter(this, mode)
        // This must run after setContentView, because it looks up afqToolbarL in the inflated
        // layout.
        goBack()
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_faq, menu)
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.menu_faq_promo -> {
                // Only a true result acts: the lifetime product is recorded, a toast is shown and
                // MUtils.restart is called; false leaves everything unchanged.
                DialogPromo(this, object: DialogPromo.Resultant {
                    override fun result(hasPremium: Boolean) {
                        if (hasPremium) {
                            Money.setProEnabled(this@FaqActivity, "prana.meditate.pro.lifetime")
                            val message = getString(R.string.money2HasPro)
                            MUtils.toast(this@FaqActivity, message)
                            MUtils.restart(this@FaqActivity)
                        }
                    }
                })
                return true
            }
        }
        // Unhandled item ids go to the default handling.
        return super.onOptionsItemSelected(item)
    }

    private fun goBack() {
        // Push the toolbar below the system bars
        val rootView: View = findViewById(R.id.afqToolbarL)
        // The toolbar container's top margin follows the system-bar top inset, so a 24px inset
        // gives a 24px margin; the cast requires a CoordinatorLayout parent.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view: View, insets: WindowInsetsCompat ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val layoutParams = view.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.topMargin = statusBarInsets.top
            view.layoutParams = layoutParams
            // The insets are returned as they are, so other views still receive them.
            insets
        }
        // The callback is tied to this activity's lifecycle and routes back through finish, so
        // back also gets the close transition.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }


}
