/*
 * Onboarding page with no logic of its own: it inflates its layout and clears the binding in
 * onDestroyView, so no view is referenced after the view is gone.
 */
package taltelin.breathing.prana.meditate.ui.oboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

import taltelin.breathing.prana.meditate.databinding.FragmentOb7Binding

class ObFragment7 : Fragment() {
    private var binding: FragmentOb7Binding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOb7Binding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

}
