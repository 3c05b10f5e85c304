/*
 * Displays a description of breathing types and opens with a Material container transform that
 * grows from a view in the calling activity. startTransform marks the tapped view with the
 * transition name "ate6Parent". onCreate gives its own content root the same name, so the two are
 * matched as one shared element. The transforms are set up before super.onCreate. Both Back and Up
 * call supportFinishAfterTransition, so closing plays the transform in reverse. The like button
 * shows a toast and logs an analytics event.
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

import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback

import taltelin.breathing.prana.meditate.classes.money.FALogEvent
import taltelin.breathing.prana.meditate.databinding.ActivityBreatheTypeDescriptionBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class BreatheTypeDescription : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }
    companion object {
        fun startTransform(activity: Activity, view: View) {
            val intent = Intent(activity, BreatheTypeDescription::class.java)
            // This shared-element name must be the same string that onCreate gives
            // android.R.id.content, or no element is matched and the transform does not run.
            val options = ActivityOptions.makeSceneTransitionAnimation(
                activity, view, "ate6Parent"
            ).toBundle()
            activity.startActivity(intent, options)
        }
    }
    private lateinit var binding: ActivityBreatheTypeDescriptionBinding

    override fun onBackPressed() {
        supportFinishAfterTransition()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The transition name, the callback and the window transitions are all set before
        // super.onCreate so they are in place before the window content is created and the enter
        // transition starts.
        findViewById<View>(android.R.id.content).transitionName = "ate6Parent"
        // Lets the container transform take the shared view's state from the launching activity
        // when it builds the enter animation.
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        // All three transforms target only the content root, so enter, exit and return each morph
        // the whole screen to or from the shared view.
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

        binding = ActivityBreatheTypeDescriptionBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)

        setSupportActionBar(binding.abtdToolbar)
        // The Up arrow is handled in onOptionsItemSelected, which plays the reverse transition.
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.ateBreatheType)
        binding.abtdLike.setOnClickListener {
            MUtils.toast(this, getString(R.string.ivprLikeT1))
            // The string argument names this screen in the logged like event.
            FALogEvent.logEventLike(this, "BreatheTypeDescription")
        }
        binding.abtdLikeNo.setOnClickListener {

        }
        binding.abtdSend.setOnClickListener {

        }
    }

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
}
