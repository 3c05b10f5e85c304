/*
 * Shows one of three lists in a RecyclerView, chosen by `mode`: mode 0 uses ProgressAdapter, mode
 * 1 uses ProgressAdapter2, and mode 2 uses a HistoryAdapter over a cursor with a
 * ProgressActionHelper attached. onCreateView opens the database and onViewCreated creates
 * `callbacks`; applyMode dereferences both with `!!`, so it must run only after these, as it does
 * from onStart. onDestroyView releases the cursor and database.
 */
package taltelin.breathing.prana.meditate

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.sentry.android.core.n0

import unnamed.BaseFragment
import unnamed.BreathingDbHelper
import unnamed.DividerDecoration
import unnamed.DrawableLoader
import unnamed.FragmentProgressBinding
import unnamed.HistoryAdapter
import unnamed.MultiCallbackAdapter
import unnamed.ProgressActionHelper
import unnamed.ProgressAdapter
import unnamed.ProgressAdapter2
import unnamed.ProgressHistoryListener
import unnamed.TypedHolder

class MainProgressFragment : BaseFragment() {
    var binding: FragmentProgressBinding? = null
    var callbacks: TypedHolder? = null
    var adapter: HistoryAdapter? = null
    var cursor: Cursor? = null
    var dbHelper: BreathingDbHelper? = null
    var database: SQLiteDatabase? = null
    var actionHelper: ProgressActionHelper? = null
    /**
     * Starts at 1 (MODE_HEALTH) and keeps the last applied mode, so each onStart reapplies it
     * unless MainActivity has a pending tab.
     */
    var mode = 1

    /**
     * Sets the toolbar title, detaches the previous helper and adapter, then builds the adapter
     * for the given mode; mode 2 also gets the action helper.
     */
    fun applyMode(mode: Int) {
        (activity as MainActivity).toolbarHelper?.setTitle(
            when (mode) {
                0 -> getString(R.string.fpSelector1)
                1 -> getString(R.string.health)
                else -> getString(R.string.fpSelector3)
            }
        )
        this.mode = mode
        // Unhooks the old helper's touch and animator listeners so a replaced helper stops
        // reacting to the shared RecyclerView.
        actionHelper?.let {
            it.view.setOnTouchListener(null)
            it.animator?.setListener(null)
        }
        actionHelper = null
        (binding!!.recyclerView as RecyclerView).adapter = null
        when (mode) {
            MODE_PROGRESS -> {
                (binding!!.recyclerView as RecyclerView).adapter = ProgressAdapter(
                    requireActivity(),
                    database!!,
                    mode,
                    callbacks!!
                ).apply {
                    pageListener = MultiCallbackAdapter(this@MainProgressFragment)
                }
            }
            MODE_HEALTH -> {
                (binding!!.recyclerView as RecyclerView).adapter = ProgressAdapter2(
                    requireActivity(),
                    database!!,
                    mode,
                    callbacks!!
                )
            }
            // Reopens the cursor on each call so the history reflects current rows; the previous
            // cursor is closed first.
            2 -> {
                cursor?.close()
                // The left join keeps finished sessions whose trainId has no ttrain row, with null
                // name and isEditable, newest mdate first.
                cursor = database!!.rawQuery(
                    "select t1.*, t2.name, t2.isEditable from ttraindone t1 left join ttrain t2 on t1.trainId = t2._id  order by mdate desc",
                    null
                )
                adapter = HistoryAdapter(
                    requireActivity(),
                    database!!,
                    cursor,
                    mode,
                    callbacks!!
                )
                (binding!!.recyclerView as RecyclerView).adapter = adapter
                actionHelper = ProgressActionHelper(
                    this,
                    requireContext(),
                    binding!!.recyclerView as RecyclerView,
                    adapter!!
                ).also { helper ->
                    adapter?.let {
                        // 0 is always added and 1 only for an empty cursor: no history gives [0,
                        // 1], and any rows give [0].
                        val items = ArrayList<Int>().also { list ->
                            list.add(0)
                            if (it.cursor?.count == 0) {
                                list.add(1)
                            }
                        }
                        helper.items.addAll(items)
                    }
                }
                adapter?.pendingState = ProgressHistoryListener(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_progress, container, false)
        if (view != null) {
            val recyclerView = view as RecyclerView
            // The same inflated RecyclerView is passed as both root and recyclerView.
            binding = FragmentProgressBinding(8, recyclerView, recyclerView, false)
            dbHelper = BreathingDbHelper(context)
            database = dbHelper!!.readableDatabase
            return binding!!.root as RecyclerView
        }
        n0.g("rootView")
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Exceptions are caught and ignored; if one close throws, the closes after it in the block
        // are skipped.
        try {
            cursor?.close()
            database!!.close()
            dbHelper!!.close()
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        if (activity is MainActivity) {
            // A pending tab is consumed by resetting it to -1, so it overrides `mode` for one
            // start only; 2 is checked before 0.
            if ((activity as MainActivity).pendingTab == 2) {
                (activity as MainActivity).pendingTab = -1
                mode = 2
            }
            if ((activity as MainActivity).pendingTab == 0) {
                (activity as MainActivity).pendingTab = -1
                mode = 0
            }
        }
        applyMode(mode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callbacks = TypedHolder(27, this)
        val divider = DividerDecoration(requireContext(), 1).also {
            // The drawable is assigned only when the loader returns one.
            DrawableLoader.load(requireContext(), R.drawable.list_divider_horisontal_16)
                ?.let { it1 -> it.drawable = it1 }
        }
        (binding!!.recyclerView as RecyclerView).addItemDecoration(divider)
    }

    companion object {

        const val MODE_HEALTH: kotlin.Int = 1
        const val MODE_PROGRESS: kotlin.Int = 0
    }
}
