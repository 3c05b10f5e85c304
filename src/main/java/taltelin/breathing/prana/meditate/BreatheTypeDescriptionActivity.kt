/*
 * Shows a breathing-type description screen that opens and closes with a Material container
 * transform from a view in the calling activity. startTransform launches it with the same
 * shared-element name that onCreate gives the content root, so the two strings have to stay equal.
 * The screen offers like, dislike and send buttons that either show a toast or open DialogReview
 * with different arguments, and both the home button and back close it through
 * supportFinishAfterTransition.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import taltelin.breathing.prana.meditate.databinding.ActivityBreatheTypeDescriptionBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.helpers.rate.DialogReview

class BreatheTypeDescriptionActivity : AppCompatActivity() {

    companion object {
        /**
         * Use this instead of a plain startActivity so the transition has a shared view; the view
         * passed in is where the transform starts.
         */
        fun startTransform(activity: Activity, view: View) {
            activity.startActivity(
                Intent(activity, BreatheTypeDescriptionActivity::class.java),
                ActivityOptions.makeSceneTransitionAnimation(activity, view, "ate6Parent")
                    .toBundle()
            )
        }
    }

    private lateinit var binding: ActivityBreatheTypeDescriptionBinding

    private fun goBack() {
        // Sets the toolbar container's top margin to the system bar height on each inset pass. The
        // cast requires CoordinatorLayout layout params on that view and throws otherwise.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.abtdToolbarL)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val mlp = v.layoutParams as CoordinatorLayout.LayoutParams
            mlp.topMargin = systemBars.top
            v.layoutParams = mlp
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }

        onBackPressedDispatcher.addCallback(this) {
            supportFinishAfterTransition()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This matches the name passed by startTransform, and it is set before super.onCreate
        // together with the transforms so the window enters with them.
        findViewById<View>(android.R.id.content).transitionName = "ate6Parent"
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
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
        setContentView(binding.root)
        setSupportActionBar(binding.abtdToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.ateBreatheType)
        binding.abtdLike.setOnClickListener {
            MUtils.toast(this, getString(R.string.ivprLikeT1))
        }
        binding.abtdLikeNo.setOnClickListener {
            // Dislike and send both open DialogReview, but with different flags and text.
            DialogReview(this, true, null, showFeedback = true)
        }
        binding.abtdSend.setOnClickListener {
            DialogReview(this, false, null, getString(R.string.reviewBetter))
        }
        goBack()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // No menu resource is inflated, and the home-as-up button is still handled in
        // onOptionsItemSelected.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home){
            supportFinishAfterTransition()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
