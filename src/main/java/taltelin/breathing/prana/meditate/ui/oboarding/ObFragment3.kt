/*
 * Displays a fixed onboarding page with no logic beyond inflating its layout. The binding
 * reference exists only while the view does and is cleared in onDestroyView, since the fragment
 * instance can outlive its views.
 */
package taltelin.breathing.prana.meditate.ui.oboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.breathing.prana.meditate.databinding.FragmentOb3Binding

class ObFragment3 : Fragment() {
    private var binding: FragmentOb3Binding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOb3Binding.inflate(inflater, container, false)
        val root: View = binding!!.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
