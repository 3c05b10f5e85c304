/*
 * Shows a swipeable set of breathing-way pages, each built from a drawable, a title string and a
 * description string, and offers like and dislike feedback buttons under them. Another screen
 * opens it through startTransform, which passes the tapped view under the same transition name
 * that onCreate gives the content root, so this screen grows out of that view with a Material
 * container transform. Leaving through the toolbar up button calls supportFinishAfterTransition,
 * so the return transform plays back into the launching view. The locale is applied in
 * attachBaseContext, before onCreate reads any strings.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback

import taltelin.breathing.prana.meditate.databinding.ActivityBreatheWayDescriptionBinding
import taltelin.breathing.prana.meditate.helpers.HelperTextViewPagerAdapter
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.helpers.rate.DialogReview

class BreatheWayDescriptionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBreatheWayDescriptionBinding
    private fun goBack() {
        onBackPressedDispatcher.addCallback(this, false) { supportFinishAfterTransition() }
    }

    /**
     * Wrapping the base context here means every getString call in onCreate resolves against the
     * locale that LocaleHelper supplies.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        findViewById<View>(android.R.id.content).transitionName = "ate5Parent"
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        // All three transitions are set on the window before super.onCreate, so they are ready
        // when the framework starts the entering shared-element transition. Each one targets the
        // content root that carries the "ate5Parent" name.
        window.sharedElementEnterTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
        }
        window.sharedElementExitTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
        }
        window.sharedElementReturnTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
        }
        super.onCreate(savedInstanceState)
        binding = ActivityBreatheWayDescriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.abwdToolbar)
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.ateBreatheWay)

        // The adapter reads the three lists in parallel, so index n of each list belongs to page
        // n. All three must keep the same length, which is eight here.
        binding.abwdVP.adapter = HelperTextViewPagerAdapter(
            this,
            mutableListOf(
                R.drawable.ic_bw1, R.drawable.ic_bw2, R.drawable.ic_bw4, R.drawable.ic_bw3, R.drawable.ic_bw5, R.drawable.ic_bw6, R.drawable.ic_bw7, R.drawable.ic_bw8
            ),
            mutableListOf(
                getString(R.string.breathWay1),
                getString(R.string.breathWay2),
                getString(R.string.breathWay3),
                getString(R.string.breathWay4),
                getString(R.string.breathWay5),
                getString(R.string.breathWay6),
                getString(R.string.breathWay7),
                getString(R.string.breathWay8)
            ),
            mutableListOf(
                getString(R.string.breathWay1D),
                getString(R.string.breathWay2D),
                getString(R.string.breathWay3D),
                getString(R.string.breathWay3D),
                getString(R.string.breathWay5D),
                getString(R.string.breathWay6D),
                getString(R.string.breathWay7D),
                getString(R.string.breathWay8D)
            )
        )
        // The configure lambda is empty, so each tab gets no text or icon and the tab row only
        // marks the current page.
        TabLayoutMediator(binding.abwdTab, binding.abwdVP) { _, _ -> }.attach()
        // Like only shows a toast. The dislike and send buttons both open DialogReview, but with
        // different arguments.
        binding.abwdLike.setOnClickListener { MUtils.toast(this, getString(R.string.ivprLikeT1)) }
        binding.abwdLikeNo.setOnClickListener { DialogReview(this, true, null, null, true) }
        binding.abwdSend.setOnClickListener {
            DialogReview(
                this,
                false,
                null,
                getString(R.string.reviewBetter)
            )
        }
        goBack()
    }

    /**
     * Returning true without inflating a menu resource adds no items, so the up button handled
     * below is the only toolbar action.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            supportFinishAfterTransition()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * The transition name passed here must match the one assigned to the content root at the
         * start of onCreate. Without a match the framework finds no shared-element pair and the
         * container transform does not run.
         */
        fun startTransform(activity: Activity, view: View) {
            activity.startActivity(
                Intent(activity, BreatheWayDescriptionActivity::class.java), ActivityOptions.makeSceneTransitionAnimation(
                    activity,
                    view,
                    "ate5Parent"
                ).toBundle()
            )
        }
    }
}
