/*
 * Lets the user pick a background from a three-column grid and returns the choice to the caller.
 * The starting choice comes from saved state, or else from the BG_DATA extra, which defaults to 1.
 * Tapping an unlocked item makes it the selection, and tapping the item already selected (except
 * at position 0) opens BGView with its icon as the shared element. Locked items show a snackbar
 * instead. Only the save menu item sets RESULT_OK with BG_DATA, while back and up leave through
 * the shared element transition without setting a result.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import taltelin.breathing.prana.meditate.databinding.ActivityBgeditorBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.BGEditorListAdapter

class BGEditor : AppCompatActivity() {
    private lateinit var binding: ActivityBgeditorBinding
    /**
     * Holds a background id taken from adapter.getIcon, not an adapter position, and is what gets
     * saved and returned.
     */
    var selectedItem = 0

    companion object {
        /**
         * One key serves three uses: the incoming extra, the saved instance state and the returned
         * result.
         */
        const val BG_DATA = "BG_DATA"
        const val BG_DATA_ORIGINAL = "BG_DATA_ORIGINAL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content root gets a transition name, and container transforms targeting it are set
        // for enter, exit and return, so the whole screen morphs as one container.
        findViewById<View>(android.R.id.content).transitionName = "BGEditor"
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
        binding = ActivityBgeditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.abeToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.abeTitle)
        // The intent must carry extras, because `!!` throws when it has none.
        val sel = intent.extras!!
        // After recreation the saved value wins. For example, if the screen is launched with 3 and
        // the user picks 5, 5 is restored, not 3.
        selectedItem = savedInstanceState?.getInt(BG_DATA) ?: sel.getInt(BG_DATA, 1)
        binding.abeRv.layoutManager = GridLayoutManager(this, 3)
    }

    override fun onBackPressed() {
        // Reverses the transition and finishes without calling setResult, so the caller receives
        // no selection.
        supportFinishAfterTransition()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(BG_DATA, selectedItem)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cycle_manager, menu)
        return true
    }

    override fun onStart() {
        super.onStart()
        val extras = intent.extras
        // The adapter is rebuilt in onStart with the current selectedItem, so it reflects the
        // latest choice after returning from BGView. When BG_DATA_ORIGINAL is absent, it gets -1.
        val adapter = BGEditorListAdapter(this, selectedItem, extras?.getInt(
            BG_DATA_ORIGINAL, -1) ?: -1)
        adapter.setClickListener(object : BGEditorListAdapter.ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                if (!adapter.isIconLocked(position)) {
                    // Tapping the already selected background opens its preview
                    if (position > 0) {
                        if (selectedItem == adapter.getIcon(position)) {
                            // With selectedItem 4, tapping the item whose icon is 4 opens the
                            // preview, while tapping icon 7 only changes the selection to 7. The
                            // ImageView of the tapped row becomes the shared element.
                            startDialogView(
                                selectedItem,
                                binding.abeRv.getChildViewHolder(view).itemView.findViewById<ImageView>(R.id.bgelIcon)
                            )
                        }
                    }
                    // The assignment comes after the preview check, so the first tap only selects
                    // an item and a second tap on the same item previews it.
                    selectedItem = adapter.getIcon(position)
                } else {
                    MUtils.snack(
                        this@BGEditor,
                        binding.root,
                        getString(R.string.proThemeToastAll)
                    );
                }
            }
        })
        binding.abeRv.adapter = adapter
    }

    /**
     * This is the only path that returns RESULT_OK to the caller.
     */
    private fun saveAndExit() {
        val returnIntent = Intent()
        returnIntent.putExtra(BG_DATA, selectedItem)
        setResult(Activity.RESULT_OK, returnIntent)
        supportFinishAfterTransition()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                supportFinishAfterTransition()
                true
            }

            R.id.menu_cycle_manager_save -> {
                saveAndExit()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    fun startDialogView(achId: Int, v: View) {
        // achId goes to BGView as BG_ID, and v is paired by the name "bg_view" with the matching
        // view in BGView.
        val extra: Bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            v,  // The view which starts the transition
            "bg_view" // The transitionName of the view we’re transitioning to
        ).toBundle()
        val intent = Intent(this, BGView::class.java)
        intent.putExtra(BGView.BG_ID, achId)
        startActivity(intent, extra)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }
}
