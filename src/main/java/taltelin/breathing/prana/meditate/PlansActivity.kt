/*
 * Shows the plans list in a RecyclerView with custom dividers, under a toolbar that has an Up
 * button. The companion start() opens it with MUtils' opening transition, and the overridden
 * finish() adds the closing one. The Up button, the back callback and the adapter's result
 * callback all leave through finish(), so each of them gets that transition. goBack() also keeps
 * the toolbar container below the system bars through a window-insets listener.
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
import taltelin.breathing.prana.meditate.classes.notif.NotificationsListAdapter
import taltelin.breathing.prana.meditate.classes.plans.PlansAdapter
import taltelin.breathing.prana.meditate.databinding.ActivityPlansBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class PlansActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPlansBinding

    var adapter: NotificationsListAdapter? = null
    /**
     * The base context is replaced by the one LocaleHelper.onAttach returns before super runs, so
     * this activity's resources come from that context.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish(), so any caller of finish() gets the closing transition without
        // calling MUtils itself.
        MUtils.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlansBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.aPlansToolbar)
        // The action bar can be null, so Up is enabled only when one exists.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        title = this.getString(R.string.plansTitle)

        setRv()
        goBack()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun setRv() {
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // If the drawable is missing, the decoration keeps its default divider instead of failing.
        val divider = ContextCompat.getDrawable(this, R.drawable.list_divider_horisontal_16)
        if (divider != null) {
            itemDecoration.setDrawable(divider)
        }
        binding!!.aPlansRv.addItemDecoration(itemDecoration)
        // The adapter signals through PlanResult.result(), and this screen reacts by closing.
        binding!!.aPlansRv.adapter =  PlansAdapter(this, object : PlansAdapter.PlanResult {
            override fun result() {
                finish()
            }
        })
    }

    private fun goBack() {

        // The listener is attached to the toolbar container, not the toolbar, so the whole
        // container shifts down.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.aPlansToolbarL)) { v, insets ->
            // Get the insets from the system window insets
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Apply the top inset as the top margin of the view
            val params = v.layoutParams as CoordinatorLayout.LayoutParams
            // The top system-bar inset becomes the margin; for example, a 24px status bar gives a
            // 24px top margin. The cast requires the view's parent to be a CoordinatorLayout.
            params.topMargin = systemBarsInsets.top
            // Reassigning layoutParams is what triggers a new layout with the changed margin.
            v.layoutParams = params

            // Return the insets
            insets
        }

        // The callback is bound to this activity's lifecycle and sends back presses through
        // finish() so the closing transition plays.
        this.onBackPressedDispatcher.addCallback(
            this
        ) {
            finish()
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, PlansActivity::class.java))
            // Called after startActivity so the transition applies to the launch that was just
            // requested.
            MUtils.overrideOpen(activity)
        }
    }
}
