/*
 * Shows a static onboarding page by inflating its layout. The binding is held only between
 * onCreateView and onDestroyView, where it is cleared because the fragment can outlive its view.
 */
package taltelin.breathing.prana.meditate.ui.oboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.breathing.prana.meditate.databinding.FragmentOb12Binding

class ObFragment12 : Fragment() {
    private var binding: FragmentOb12Binding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOb12Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


}
