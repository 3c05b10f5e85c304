/*
 * Lays out all programs in a two-column grid whose header rows span the full width. Tapping an
 * item stores its position in the adapter and opens TrainingStart with that item's data, or 1 if
 * there is none. When the fragment starts again, it reloads the data, redraws only the stored
 * position and resets it.
 */
package taltelin.breathing.prana.meditate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import taltelin.breathing.prana.meditate.databinding.FragmentProgramsBinding
import taltelin.breathing.prana.meditate.ui.allprograms.AllProgramsListAdapter

class MainPrograms : Fragment() {

    private var binding: FragmentProgramsBinding? = null
    var adapter: AllProgramsListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProgramsBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // -1 means no item is waiting to be refreshed. For example, after a tap on position 3 this
        // reloads the data, redraws item 3 and stores -1 again.
        if(adapter?.isNeedUpdate() != -1) {
            adapter?.updateData()
            adapter?.notifyItemChanged(adapter?.isNeedUpdate() ?: 1)
            // The reset comes after the redraw, because the redraw reads the stored position.
            adapter?.setNeedUpdate(-1)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val manager = GridLayoutManager(requireActivity(), 2)
        binding!!.fspRV.layoutManager = manager
        adapter = AllProgramsListAdapter(requireActivity())
        adapter!!.setClickListener(object : AllProgramsListAdapter.ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                adapter?.setNeedUpdate(position)
                TrainingStart.start(requireActivity(), adapter?.getData(position) ?: 1)
            }
        })
        binding!!.fspRV.adapter = adapter
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With a spanCount of 2, a header fills both columns and every other item fills
                // one.
                return if (adapter?.isHeader(position) == true) manager.spanCount else 1
            }
        }
    }
}
