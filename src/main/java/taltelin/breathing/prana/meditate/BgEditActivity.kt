/*
 * Lets the user choose a background from a three-column grid and hands the choice back to the
 * caller as an activity result. The starting selection comes from the saved state or from the
 * launching intent, and onSaveInstanceState keeps it across recreation. Each onStart builds a
 * fresh adapter from the current selection. Tapping an item that is already selected opens
 * BgViewActivity to preview it, and every tap updates the selection. Only the save menu item sets
 * a result; the home button and the back gesture close with the shared-element return transition
 * and set none.
 */
package taltelin.breathing.prana.meditate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import taltelin.breathing.prana.meditate.databinding.ActivityBgEditBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.BGEditorListAdapter

class BgEditActivity : AppCompatActivity() {

    companion object{
        /**
         * Intent extra and saved-state key that hold the selected background value.
         */
        const val BG_DATA = "BG_DATA"
        const val BG_DATA_ORIGINAL = "BG_DATA_ORIGINAL"
    }

    private lateinit var binding: ActivityBgEditBinding
    /**
     * Holds the value returned by adapter.getIcon, not a grid position.
     */
    var selectedItem = 0;

    /**
     * Pushes the toolbar container below the top system inset and routes back presses to the
     * reverse container transform.
     */
    private fun goBack(){
        MUtils.applyInsetMargin(binding.abeToolbarL, MUtils.InsetEdge.TOP)
        onBackPressedDispatcher.addCallback(this) {
            supportFinishAfterTransition()
        }
    }
    private fun saveAndExit() {
        val i = Intent()
        // A stored 0 is returned as -1, so the caller never receives 0 from this screen; any other
        // value passes through unchanged.
        if (selectedItem == 0) selectedItem = -1
        i.putExtra(BG_DATA, selectedItem)
        setResult(RESULT_OK, i)
        supportFinishAfterTransition()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content root gets its shared-element name, and the window transitions are set before
        // super.onCreate, so the container transform can morph the screen from the launching view.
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
        binding = ActivityBgEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.abeToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.abeTitle)
        // Restored state wins over the intent, and the selection defaults to 1 if the intent has
        // no extra. Example: after rotation with 4 selected, the bundle yields 4 even if the
        // intent carried 2.
        selectedItem = savedInstanceState?.getInt(BG_DATA) ?: intent.getIntExtra(BG_DATA, 1)
        binding.abeRv.layoutManager = GridLayoutManager(this, 3)
        goBack()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(BG_DATA, selectedItem)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cycle_manager, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home){
            supportFinishAfterTransition()
            return true
        }
        if (item.itemId == R.id.menu_cycle_manager_save){
            saveAndExit()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // The adapter is rebuilt on each start, so it shows the latest selectedItem, for example
        // after returning from the preview.
        val adapter = BGEditorListAdapter(this, selectedItem)
        adapter.setClickListener(object : BGEditorListAdapter.ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Position 0 never opens a preview. At other positions the first tap selects and a
                // second tap on the same item previews it, because this comparison runs before
                // selectedItem is updated.
                if (position > 0) {
                    if (selectedItem == adapter.getIcon(position)) {
                        // The tapped cell's bgelIcon image becomes the shared element for the
                        // preview transition.
                        val dialog = binding.abeRv.getChildViewHolder(view).itemView.findViewById<ImageView>(R.id.bgelIcon)
                        startDialogView(selectedItem, dialog)
                    }
                }
                selectedItem = adapter.getIcon(position)
            }
        })
        binding.abeRv.adapter = adapter
    }

    fun startDialogView(achId: Int, v: View){
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, v, "bg_view")
        val intent = Intent(this, BgViewActivity::class.java)
        intent.putExtra(BgViewActivity.BG_ID, achId)
        startActivity(intent, options.toBundle())
    }

}
