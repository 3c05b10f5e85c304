/*
 * Shows a swipeable pager of eight breathing-method pages, each an image, a title and a
 * description, in a screen that grows out of a view on the calling screen through a Material
 * container transform. startTransform tags the caller's view with a shared-element name, and
 * onCreate gives this window's content root the same name and installs the transforms before
 * building the pager. Up and back both go through supportFinishAfterTransition, so the return
 * transform plays back into the original view. The like button shows a toast and logs an event.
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
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import taltelin.breathing.prana.meditate.classes.money.FALogEvent
import taltelin.breathing.prana.meditate.databinding.ActivityBreatheWayDescriptionBinding
import taltelin.breathing.prana.meditate.helpers.HelperTextViewPagerAdapter
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class BreatheWayDescription : AppCompatActivity() {
    companion object {
        fun startTransform(activity: Activity, view: View) {
            val intent = Intent(activity, BreatheWayDescription::class.java)
            // The view is paired with the name "ate5Parent". That name must match the transition
            // name set on the content root in onCreate, or no shared element is matched and the
            // container transform does not run.
            val options = ActivityOptions
                    .makeSceneTransitionAnimation(activity, view, "ate5Parent").toBundle()
            activity.startActivity(intent, options)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    private lateinit var binding: ActivityBreatheWayDescriptionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // The transition name, the shared-element callback and the three window transitions are
        // all set ahead of super.onCreate and setContentView, so they are in place before the
        // window's content is created.
        findViewById<View>(android.R.id.content).transitionName = "ate5Parent"
        setEnterSharedElementCallback(
            MaterialContainerTransformSharedElementCallback()
        )
        // Each transform targets only android.R.id.content, so only the whole content root morphs
        // into and out of the caller's view.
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
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.ateBreatheWay)
        // The images, titles and descriptions lists are parallel. Index i of each list makes up
        // page i, so the three must keep the same length and order.
        val images = mutableListOf(
            R.drawable.ic_bw1,
            R.drawable.ic_bw2,
            R.drawable.ic_bw4,
            R.drawable.ic_bw3,
            R.drawable.ic_bw5,
            R.drawable.ic_bw6,
            R.drawable.ic_bw7,
            R.drawable.ic_bw8
        )
        val titles = mutableListOf(
            getString(R.string.breathWay1),
            getString(R.string.breathWay2),
            getString(R.string.breathWay3),
            getString(R.string.breathWay4),
            getString(R.string.breathWay5),
            getString(R.string.breathWay6),
            getString(R.string.breathWay7),
            getString(R.string.breathWay8)
        )
        val descriptions = mutableListOf(
            getString(R.string.breathWay1D),
            getString(R.string.breathWay2D),
            getString(R.string.breathWay3D),
            getString(R.string.breathWay3D),
            getString(R.string.breathWay5D),
            getString(R.string.breathWay6D),
            getString(R.string.breathWay7D),
            getString(R.string.breathWay8D)
        )
        val adapter = HelperTextViewPagerAdapter(this, images, titles, descriptions)
        binding.abwdVP.adapter = adapter
        // The mediator makes one tab per adapter page. Its configure lambda sets nothing, so the
        // tabs carry no text or icon and only mark the current position. It is attached after the
        // adapter is set.
        TabLayoutMediator(binding.abwdTab, binding.abwdVP) { _, _ -> }.attach()

        binding.abwdLike.setOnClickListener {
            MUtils.toast(this, getString(R.string.ivprLikeT1))
            FALogEvent.logEventLike(this, "BreatheWayDescription")
        }
        binding.abwdLikeNo.setOnClickListener {

        }
        binding.abwdSend.setOnClickListener {
        }
    }

    /**
     * Returns true without inflating any menu, so the toolbar shows only the up arrow.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                supportFinishAfterTransition()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back does not call super.onBackPressed. It finishes through the transition, like the home
     * button, so the return transform plays.
     */
    override fun onBackPressed() {
        supportFinishAfterTransition()
    }
}
