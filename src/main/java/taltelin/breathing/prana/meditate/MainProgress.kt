/*
 * Shows one of three lists in a single RecyclerView, chosen by a selector value: 0 for progress, 1
 * for health and 2 for the history of completed trainings. onCreateView opens one readable
 * database that the adapters share, and onDestroyView closes the cursor, the database and the
 * helper. onStart takes a one-time list request that MainActivity may have left, then builds the
 * list. Adapters call back through UpdateProgressListAdapter to switch lists, which closes the
 * current cursor and rebuilds the list through setAdapter.
 */
package taltelin.breathing.prana.meditate

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import taltelin.breathing.prana.meditate.databinding.FragmentProgressBinding
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.ui.cycle.SwipeAndDragHelper
import taltelin.breathing.prana.meditate.ui.progress.HealthListAdapter
import taltelin.breathing.prana.meditate.ui.progress.HistoryListAdapter
import taltelin.breathing.prana.meditate.ui.progress.ProgressProgressListAdapter

class MainProgressFragment : Fragment() {
    private var _binding: FragmentProgressBinding? = null
    /**
     * Position of the last tapped history row, or -1 until a row is tapped.
     */
    var historyItemClick: Int = -1
    /**
     * Starts at 1, so the health list shows unless MainActivity asks for another list; setAdapter
     * keeps it current, so onStart reopens the list last shown.
     */
    private var selectorState = 1
    var helper: PDBHelper? = null
    var cursor: Cursor? = null
    var sqlDB: SQLiteDatabase? = null
    var historyListAdapter: HistoryListAdapter? = null
    private var swipeHelper: SwipeAndDragHelper? = null
    private var lUpdater: UpdateProgressListAdapter? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentProgressBinding.inflate(inflater, container, false)
        helper = PDBHelper(context)
        sqlDB = helper!!.readableDatabase
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The cursor is closed before the database it reads from, and any exception while closing
        // is ignored, so teardown finishes.
        try {
            cursor?.close()
            sqlDB!!.close()
            helper!!.close()
        } catch (e: Exception){}
    }

    override fun onStart() {
        super.onStart()
        if(activity is MainActivity) {
            // A request of 2 or 0 is used once and reset to -1. For example, if the activity sets
            // 2, history shows now, and later starts fall back to selectorState.
            if((activity as MainActivity).progressSelectorState == 2) { //it's history fragment
                (activity as MainActivity).progressSelectorState = -1
                selectorState = 2
            }
            if((activity as MainActivity).progressSelectorState == 0) { //it's progressFragment
                (activity as MainActivity).progressSelectorState = -1
                selectorState = 0
            }
        }
        setAdapter(selectorState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lUpdater = object : UpdateProgressListAdapter {
            override fun update(layout: Int) {
                // Closes the current history cursor before the next list is built, so switching
                // lists does not leave it open.
                cursor?.close()
                setAdapter(layout)
            }
        }

        val horizontalDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.list_divider_horisontal_16)?.let { horizontalDecoration.setDrawable(it) }
        binding.fpRV.addItemDecoration(horizontalDecoration)
    }

    fun setAdapter(layout: Int) {
        (activity as MainActivity).supportActionBar?.apply {
            // Any value other than 0 or 1 gets the history title, but only 0, 1 and 2 build an
            // adapter; other values leave the list empty.
            title = when (layout) {
                0 -> getString(R.string.fpSelector1)
                1 -> getString(R.string.health)
                2 -> getString(R.string.fpSelector3)
                else -> getString(R.string.fpSelector3)
            }
        }
        selectorState = layout
        // The old swipe helper and adapter are dropped first, so swipe-to-delete set up for
        // history does not stay on the progress or health lists.
        swipeHelper?.close()
        swipeHelper = null
        binding.fpRV.adapter = null
        when(layout){
            0 -> {
                val infoAdapter = ProgressProgressListAdapter(requireActivity(),sqlDB!!,layout,lUpdater!!)
                infoAdapter.setClickListener(object : ProgressProgressListAdapter.ItemClickListener{
                    override fun onItemClick(view: View?, position: Int) {
                        // Only row 5 of the progress list reacts to taps, opening the statistics
                        // screen.
                        if (position == 5)
                            StatisticsActivity.start(requireActivity())
                    }
                })
                binding.fpRV.adapter = infoAdapter
            }
            1 -> {
                binding.fpRV.adapter = HealthListAdapter(requireActivity(),sqlDB!!,layout,lUpdater!!)
            }
            2 -> {
                // The query joins each completed record to its training's name and isEditable
                // flag, newest mdate first. Because the join is a left join, records whose
                // training row is missing are kept, with a null name.
                cursor?.close()
                cursor = sqlDB!!.rawQuery("select t1.*, t2.name, t2.isEditable from ttraindone t1 left join ttrain t2 on t1.trainId = t2._id  order by mdate desc",
                    null)
                historyListAdapter = HistoryListAdapter(requireActivity(), sqlDB!!, cursor, layout, lUpdater!!)
                binding.fpRV.adapter = historyListAdapter
                val context: Context = requireContext()
                // Each swiped history row gets one delete button with an empty label, colored
                // colorSurface; its click passes the row position to deleteItemId.
                swipeHelper = object : SwipeAndDragHelper(context, binding.fpRV, historyListAdapter!!, false) {
                    override fun instantiateUnderlayButton(
                        viewHolder: RecyclerView.ViewHolder?,
                        underlayButtons: MutableList<UnderlayButton>?
                    ) {
                        underlayButtons ?: return
                        val bColor: Int = ContextCompat.getColor(requireContext(), R.color.colorSurface)
                        underlayButtons.add(UnderlayButton(
                            "", R.drawable.ic_delete, bColor, requireContext(), object : UnderlayButtonClickListener {
                                override fun onClick(pos: Int) {
                                    historyListAdapter?.deleteItemId(pos)
                                }
                            }
                        ))
                    }
                }
                // Rows the adapter lists as disallowed cannot be swiped, so they get no delete
                // button.
                swipeHelper?.addDisaloowedPositionsToSwipe(historyListAdapter?.disAllowedPositionsToSwipe)
                historyListAdapter?.setClickListener(object : HistoryListAdapter.ItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // The position is stored before the adapter handles the tap, so the
                        // fragment can read which row was opened.
                        historyItemClick = position
                        historyListAdapter?.doClick(position)
                    }
                })
            }
            else -> {}
        }
    }

    /**
     * Callback that adapters use to ask the fragment to rebuild the list for the given selector
     * value.
     */
    interface UpdateProgressListAdapter{
        fun update(layout:Int)
    }
}
