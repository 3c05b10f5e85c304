/*
 * Onboarding page with an age number picker: once the view exists, a change listener copies the
 * picker's value into the age field, and onDestroyView drops the binding.
 */
package taltelin.breathing.prana.meditate.ui.oboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

import com.shawnlin.numberpicker.NumberPicker

import taltelin.breathing.prana.meditate.databinding.FragmentOb4Binding

class ObFragment4 : Fragment() {
    private var binding: FragmentOb4Binding? = null
    private var age: Int = 35

    private fun setSpinner() {
        // The listener ignores the callback's old and new values and reads the picker's current
        // value instead, using 35 if the binding is null.
        binding?.obs4Age?.setOnValueChangedListener { _: NumberPicker, _: Int, _: Int ->
            age = binding?.obs4Age?.value ?: 35
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOb4Binding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSpinner()
    }

}
