/*
 * Shows the home list through HomeListAdapter, which is built once the view exists. The adapter
 * reports actions through a connector, and code 0 switches MainActivity to its third tab. onStart
 * reloads the list only when the adapter has set needDataUpdate. Each onStop calls the adapter's
 * close.
 */
package taltelin.breathing.prana.meditate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.breathing.prana.meditate.databinding.FragmentHomeBinding
import taltelin.breathing.prana.meditate.ui.home.HomeListAdapter

class MainHome : Fragment() {

    private var binding: FragmentHomeBinding? = null
    var adapter: HomeListAdapter? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared before the reload, so later starts skip the reload unless the flag
        // is set again.
        if(adapter?.needDataUpdate == true) {
            adapter?.needDataUpdate = false
            (adapter)?.setData()
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onStop() {
        super.onStop()
        adapter?.close()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = HomeListAdapter(requireActivity(), object : HomeListAdapter.MConnector{
            override fun action(code: Int) {
                if (code == 0)
                    (activity as MainActivity).setTab3()
            }
        })
        binding!!.fhRV.adapter = adapter
    }

    fun showAdsUpdate(){
        // Rebinds only the row at position 4 and leaves the rest of the list as it is.
        adapter?.notifyItemChanged(4)
    }
}
