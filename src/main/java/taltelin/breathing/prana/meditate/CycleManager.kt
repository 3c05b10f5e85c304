/*
 * Shows an editable list of cycles that MCycleManager builds from a default time and a cycle
 * string passed in the intent, such as "2:2:2:2". onCreate sets up the container transitions,
 * reads the extras and creates mCycleManager and isEditable, which onStart needs to already exist.
 * onStart then builds the adapter and, only when editing is allowed, a swipe helper offering
 * delete and copy buttons. On save or back, saveAndExit sends mCycleManager.circleLine back under
 * CYCLE_DATA when the caller asked for a result.
 */
package taltelin.breathing.prana.meditate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import taltelin.breathing.prana.meditate.classes.money.Money
import taltelin.breathing.prana.meditate.classes.training.MCycleManager
import taltelin.breathing.prana.meditate.databinding.ActivityCycleManagerBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.cycle.CycleListAdapter2
import taltelin.breathing.prana.meditate.ui.cycle.SwipeAndDragHelper

class CycleManager : AppCompatActivity() {
    private lateinit var binding: ActivityCycleManagerBinding
    /**
     * Rebuilt on every onStart from the current mCycleManager, so it is null only before the first
     * start.
     */
    var adapter: CycleListAdapter2? = null
    lateinit var mCycleManager: MCycleManager
    var isEditable = true
    /**
     * The helper attached by the previous onStart, kept so the next onStart can detach it before
     * attaching a new one.
     */
    private var attachedTouchHelper: ItemTouchHelper? = null

    companion object {
        const val DEFAULT_TIME = "DEFAULT_TIME"
        const val CYCLE_DATA = "CYCLE_DATA"
        const val NEED_RETURN = "NEED_RETURN"
        const val IS_EDITABLE = "IS_EDITABLE"
        const val DEFAULT_BWAY = "DEFAULT_BWAY"
        const val DEFAULT_BTYPE = "DEFAULT_BTYPE"
    }

    private fun saveAndExit() {
        // A result is set only when the launching intent carries NEED_RETURN; otherwise the screen
        // just closes with its transition.
        if (intent.hasExtra(NEED_RETURN)) {
            val data = Intent()
            data.putExtra(CYCLE_DATA, mCycleManager.circleLine)
            setResult(RESULT_OK, data)
        }
        supportFinishAfterTransition()
    }
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }
    override fun onBackPressed() {
        // Back goes through the same path as the save menu item, so edits are returned on back
        // too.
        saveAndExit()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The transform targets the content root, so its transition name must match the shared
        // element the launching screen uses.
        findViewById<View>(android.R.id.content).transitionName = "CycleManager"
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        window.sharedElementEnterTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
        }
        getWindow().sharedElementExitTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
        }
        getWindow().sharedElementReturnTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
                }
        super.onCreate(savedInstanceState)
        binding = ActivityCycleManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.asmToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.acmTitle)

        // The 3f fallback applies only when the intent has no extras at all; with extras but no
        // DEFAULT_TIME key, Bundle.getFloat yields 0f.
        val defTime = intent.extras?.getFloat(DEFAULT_TIME) ?: 3f//default case
        val cyclesData = intent.extras?.getString(CYCLE_DATA) ?: "2:2:2:2"
        mCycleManager = MCycleManager(this, defTime, cyclesData)
        // Likewise, with extras present but no IS_EDITABLE key, getBoolean yields false rather
        // than the true fallback.
        isEditable = intent.extras?.getBoolean(IS_EDITABLE) ?: true
        // Pro users can always edit cycles
        if (!isEditable && Money.isProEnabled(this)) isEditable = true
        binding.acmRv.isNestedScrollingEnabled = true
        binding.acmRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val itemDecorator = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        // The empty divider drawable replaces the default divider only when the resource resolves;
        // otherwise the default stays.
        ContextCompat.getDrawable(this, R.drawable.list_divider_vertical_empty)?.apply { itemDecorator.setDrawable(this) }
        binding.acmRv.addItemDecoration(itemDecorator)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cycle_manager, menu)
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_cycle_manager_save -> {
                saveAndExit()
                return true
            }
            android.R.id.home -> {
                // Unlike save and back, the up arrow closes without setting a result, so edits are
                // not returned this way.
                supportFinishAfterTransition()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
     override fun onStart() {
        super.onStart()
         // A new adapter picks up any isEditable change made in onCreate; read-only lists get no
         // touch helper below.
         adapter = CycleListAdapter2(this, mCycleManager, isEditable)
        val touchHelper: ItemTouchHelper? = if (isEditable) {
            object : SwipeAndDragHelper(this, binding.acmRv, adapter!!, true) {
                override fun instantiateUnderlayButton(
                    viewHolder: RecyclerView.ViewHolder?,
                    underlayButtons: MutableList<UnderlayButton>?
                ) {
                    // The delete button is offered only while more than one cycle exists, so
                    // swiping can never empty the list.
                    if (mCycleManager.circles.size > 1)
                        underlayButtons!!.add(UnderlayButton("", R.drawable.ic_delete,
                            ContextCompat.getColor(this@CycleManager, R.color.colorSurface), this@CycleManager,
                            UnderlayButtonClickListener { pos ->
                                mCycleManager.delete(pos)
                                // The whole list is refreshed because deletion renumbers every
                                // following cycle.
                                adapter?.notifyDataSetChanged()
                                // pos is zero-based, so deleting the first cycle reports it as 1.
                                MUtils.snack(this@CycleManager, binding.root, String.format(getString(R.string.circleDeleted), pos + 1))
                            }
                        ))
                    underlayButtons!!.add(UnderlayButton("", R.drawable.ic_copy,
                        ContextCompat.getColor(this@CycleManager, R.color.colorSurface), this@CycleManager,
                        UnderlayButtonClickListener { pos ->
                            if (adapter?.isLockedCreation == false) {
                                // Copying is allowed only while the adapter reports creation as
                                // unlocked; otherwise a toast is shown and Money3 is launched.
                                mCycleManager.makeCopy(pos)
                                adapter?.notifyDataSetChanged()
                                MUtils.snack(this@CycleManager, binding.root,
                                        String.format(getString(R.string.circleCopied), pos + 1))
                            }else {
                                MUtils.toast(this@CycleManager, getString(R.string.proToastUnlimitedCircles))
                                Money3.start(this@CycleManager, 4)
                            }
                        }
                    ))
                }
            }.let { ItemTouchHelper(it) }.also { adapter!!.setTouchHelper(it) }
        }else null
         binding.acmRv.adapter = adapter
         // Detaching the old helper first keeps a single helper attached across repeated starts.
         attachedTouchHelper?.attachToRecyclerView(null)
         touchHelper?.attachToRecyclerView(binding.acmRv)
         attachedTouchHelper = touchHelper
    }
}
