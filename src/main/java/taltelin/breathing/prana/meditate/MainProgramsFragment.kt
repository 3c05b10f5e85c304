/*
 * Shows a two-column grid of programs and sends each tap either to starting that program or, for
 * the item whose data is 10000, to editing or buying depending on Money.isProEnabled. The click
 * handler stores the tapped position in the adapter with setNeedUpdate. When the fragment returns,
 * onStart reads that value back to decide what to redraw, then resets it to -1.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import taltelin.breathing.prana.meditate.classes.money.Money
import taltelin.breathing.prana.meditate.databinding.FragmentProgramsBinding
import taltelin.breathing.prana.meditate.ui.allprograms.AllProgramsListAdapter

class MainProgramsFragment : Fragment() {
    private var binding: FragmentProgramsBinding? = null
    var adapter: AllProgramsListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProgramsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means the binding!! calls are only valid between onCreateView
        // and onDestroyView.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // -1 means nothing changed since the last refresh
        if (adapter == null || adapter!!.isNeedUpdate() != -1) {
            Log.d("sosme99", "upd")
            adapter?.updateData()
            // A value above 24, such as the 10000 stored for the create item, redraws the whole
            // list. A smaller value is taken as one position, so tapping item 3 refreshes only
            // item 3.
            if ((adapter?.isNeedUpdate() ?: 1) > 24) {
                Log.d("sosme99", "upd2")
                adapter?.notifyDataSetChanged()
            } else {
                adapter?.notifyItemChanged(adapter?.isNeedUpdate() ?: 1)
            }
            adapter?.setNeedUpdate(-1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val manager = GridLayoutManager(requireActivity() as Context, 2)
        binding!!.fspRV.layoutManager = manager

        // A new adapter is built with every view, so any stored update value is lost when the view
        // is recreated.
        adapter = AllProgramsListAdapter(requireActivity() as Activity)
        adapter!!.setClickListener(object : AllProgramsListAdapter.ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                adapter?.setNeedUpdate(position)
                // 10000 marks the "create new program" item
                if ((adapter?.getData(position) ?: 1) == 10000) {
                    adapter?.setNeedUpdate(10000)
                    if (Money.isProEnabled(requireContext())) {
                        TrainingEditActivity.start(requireActivity() as Activity)
                    } else {
                        MoneyActivity.start(requireActivity() as Activity, 0)
                    }
                } else
                    TrainingStartActivity.start(requireActivity() as Activity, adapter?.getData(position) ?: 1)
            }

        })
        binding!!.fspRV.adapter = adapter
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Header positions take manager.spanCount, so they fill the full row. Every other
                // item takes one of the two columns.
                return if (adapter != null && (adapter!!.isHeader(position)))
                    manager.spanCount
                else 1
            }
        }
    }
}
