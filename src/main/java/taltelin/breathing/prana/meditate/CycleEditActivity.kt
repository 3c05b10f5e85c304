/*
 * Shows an editable list of breathing cycles held by an MCycleManager built from the launching
 * intent's extras, and hands the serialized cycle line back when the caller asked for a result.
 * onCreate sets up shared-element transforms, builds the manager and the list, then calls
 * setupAdapter. setupAdapter wires a CycleListAdapter2 and, when editing is allowed, a swipe
 * helper that offers delete and copy buttons. onStart rebuilds the adapter if the pro state
 * changed since the last setup, and otherwise only refreshes the rows. Back presses and the save
 * menu item both go through saveAndExit, while the toolbar home button finishes without setting a
 * result.
 */
package taltelin.breathing.prana.meditate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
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
import taltelin.breathing.prana.meditate.databinding.ActivityCycleEditBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.cycle.CycleListAdapter2
import taltelin.breathing.prana.meditate.ui.cycle.SwipeAndDragHelper

class CycleEditActivity : AppCompatActivity() {
    /**
     * Intent extra keys. CYCLE_DATA is read on entry and also carries the edited line back in the
     * result.
     */
    companion object {
        const val CYCLE_DATA = "CYCLE_DATA"
        const val IS_EDITABLE = "IS_EDITABLE"
        const val DEFAULT_TIME = "DEFAULT_TIME"
        const val NEED_RETURN = "NEED_RETURN"
        const val DEFAULT_BTYPE = "DEFAULT_BTYPE"
        const val DEFAULT_BWAY = "DEFAULT_BWAY"
    }

    lateinit var mCycleManager: MCycleManager
    private lateinit var binding: ActivityCycleEditBinding
    var adapter: CycleListAdapter2? = null
    var isEditable = true
    /**
     * Pro state recorded at the last setupAdapter. onStart compares it with the current state to
     * decide whether the adapter must be rebuilt.
     */
    private var adapterProState = false
    /**
     * Helper currently attached to the list, kept so that a rebuild can detach it first. It is
     * null when the last setup was read-only.
     */
    private var touchHelper: ItemTouchHelper? = null

    private fun goBack() {
        // Registered once from onCreate, so a system back press saves and returns the result
        // instead of finishing plainly.
        onBackPressedDispatcher.addCallback(this) {
            saveAndExit()
        }
    }

    private fun saveAndExit() {
        // The result is set only when the caller passed NEED_RETURN. The value of that extra is
        // never read, only whether it is present.
        if (intent.hasExtra(NEED_RETURN)) {
            val intent = Intent()
            intent.putExtra(CYCLE_DATA, mCycleManager.getCircleLine())
            setResult(RESULT_OK, intent)
        }
        supportFinishAfterTransition()
    }

    private fun setupAdapter() {
        // Pro users can always edit cycles
        if (!isEditable && Money.isProEnabled(this)) isEditable = true
        // Recorded after the editable check so that onStart can tell when a purchase or expiry
        // needs a fresh adapter.
        adapterProState = Money.isProEnabled(this)
        adapter = CycleListAdapter2(this, mCycleManager, isEditable)
        var swipe: ItemTouchHelper? = null
        if (isEditable) {
            swipe = ItemTouchHelper(object : SwipeAndDragHelper(
                    this@CycleEditActivity,
                    binding.acmRv,
                    adapter!!, true
            ) {
                override fun instantiateUnderlayButton(viewHolder: RecyclerView.ViewHolder?, underlayButtons: MutableList<UnderlayButton>?) {
                    // Delete is offered only while more than one cycle remains, so swiping can
                    // never empty the list.
                    if (mCycleManager.circles.size > 1)
                        underlayButtons!!.add(UnderlayButton(
                                "",
                                R.drawable.ic_delete,
                                ContextCompat.getColor(this@CycleEditActivity, R.color.colorSurface),
                                this@CycleEditActivity,
                        ) { pos ->
                            mCycleManager.delete(pos)
                            // Deleting shifts every later position, so the whole list is
                            // refreshed. pos + 1 turns the zero-based position into the number
                            // shown to the user; for example, pos 0 is reported as cycle 1.
                            adapter?.notifyDataSetChanged()
                            val text = String.format(getString(R.string.circleDeleted), pos + 1)
                            MUtils.snack(this@CycleEditActivity, binding.root, text)
                        })
                    underlayButtons!!.add(UnderlayButton(
                            "",
                            R.drawable.ic_copy,
                            ContextCompat.getColor(this@CycleEditActivity, R.color.colorSurface),
                            this@CycleEditActivity,
                    ) { pos ->
                        if (adapter == null || adapter!!.isLockedCreation()) {
                            // When the adapter reports creation as locked, the copy is refused and
                            // the purchase screen is opened instead.
                            MUtils.toast(this@CycleEditActivity, getString(R.string.proToastUnlimitedCircles))
                            MoneyActivity.start(this@CycleEditActivity, 4)
                        } else {
                            mCycleManager.makeCopy(pos)
                            adapter?.notifyDataSetChanged()
                            val text = String.format(getString(R.string.circleCopied), pos + 1)
                            MUtils.snack(this@CycleEditActivity, binding.root, text)
                        }
                    })
                }
            })
            // The adapter receives the same helper instance that is attached to the list below.
            adapter!!.setTouchHelper(swipe)
        }
        binding.acmRv.adapter = adapter
        // Detaching the previous helper first keeps a rebuild from leaving two helpers on one
        // RecyclerView. When the new setup is read-only, swipe is null and nothing new is
        // attached.
        touchHelper?.attachToRecyclerView(null)
        touchHelper = swipe
        swipe?.attachToRecyclerView(binding.acmRv)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The transition name and transforms are set before super.onCreate, so the window already
        // has them when the enter transition runs.
        findViewById<View>(android.R.id.content).transitionName = "CycleManager"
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
        binding = ActivityCycleEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.asmToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.acmTitle)
        // The ?: fallbacks apply only when the intent has no extras bundle at all. If a bundle
        // exists but lacks the key, getFloat yields 0f and getString yields null.
        mCycleManager = MCycleManager(
                this,
                intent.extras?.getFloat(DEFAULT_TIME) ?: 3f,
                intent.extras?.getString(CYCLE_DATA) ?: "2:2:2:2"
        )
        isEditable = intent.extras?.getBoolean(IS_EDITABLE) ?: true
        if (!isEditable && Money.isProEnabled(this)) isEditable = true
        binding.acmRv.setNestedScrollingEnabled(true)
        binding.acmRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The divider uses the custom drawable only if it resolves; otherwise it keeps its default
        // drawable.
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(this@CycleEditActivity, R.drawable.list_divider_vertical_empty)
                    ?.let { setDrawable(it) }
        }
        binding.acmRv.addItemDecoration(divider)
        setupAdapter()
        goBack()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cycle_manager, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            // Home leaves without calling saveAndExit, so no result is set, unlike the back and
            // save paths.
            supportFinishAfterTransition()
            true
        }
        R.id.menu_cycle_manager_save -> {
            saveAndExit()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // If the pro state is unchanged, refreshing the rows is enough. A missing adapter or a
        // changed state needs setupAdapter, because editability and the swipe buttons depend on
        // it.
        if (adapter != null && adapterProState == Money.isProEnabled(this)) adapter?.notifyDataSetChanged()
        else setupAdapter()
    }
}
