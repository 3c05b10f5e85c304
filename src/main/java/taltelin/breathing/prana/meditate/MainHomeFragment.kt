/*
 * Shows the home list in a RecyclerView backed by a HomeListAdapter, which is created with each
 * view and dropped when the view is destroyed. On start it reloads data if the adapter set
 * needDataUpdate, and on stop it closes the adapter. MainActivity calls showAdsUpdate when a
 * native ad loads, so the ad row redraws.
 */
package taltelin.breathing.prana.meditate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.breathing.prana.meditate.databinding.FragmentHomeBinding
import taltelin.breathing.prana.meditate.ui.home.HomeListAdapter

class MainHomeFragment:Fragment() {
    private var binding: FragmentHomeBinding? = null
    var adapter: HomeListAdapter? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Detaches the adapter before releasing the binding, so the RecyclerView holds no
        // reference to it after the view is gone.
        binding?.fhRV?.adapter = null
        adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        adapter?.let{
            if (it.needDataUpdate){
                it.needDataUpdate = false
                it.setData()
                it.notifyDataSetChanged()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        adapter?.close()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = HomeListAdapter(requireActivity())
        binding!!.fhRV.adapter = adapter
    }

    fun showAdsUpdate(){
        // Redraws only the row at posAds; with no adapter the call does nothing.
        adapter?.notifyItemChanged(adapter?.posAds ?: 3)
    }
}
