/*
 * Shows a two-way choice between a male and a female option, each drawn as a text label plus an
 * image, and stores it as a boolean through MParameters, where true means male. On view creation
 * the stored value sets the starting highlight. Tapping any of the four views saves the choice,
 * redraws both options and asks the hosting Greetings activity to advance. The binding is only
 * valid between onCreateView and onDestroyView.
 */
package taltelin.breathing.prana.meditate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import taltelin.breathing.prana.meditate.databinding.FragmentFirstStart1Binding
import taltelin.breathing.prana.meditate.helpers.MParameters

class FirstStart1 : Fragment() {
    private var binding: FragmentFirstStart1Binding? = null
    /**
     * Read again from MParameters on every access, so it reflects the latest saved choice.
     */
    private val sex: Boolean
        get() =MParameters.getSex(requireContext())

    private fun nextPage() {
        // Assumes the host activity is Greetings. It does nothing while the fragment is detached
        // and activity is null.
        if (activity != null) (activity as Greetings?)!!.next()
    }

    private fun setSex(sex: Boolean) {
        MParameters.setSex(requireContext(), sex)
    }

    /**
     * The chosen label gets the selected state and white text. The other gets colorBody text.
     */
    private fun setView(view: TextView, isSelected: Boolean){
        view.isSelected = isSelected
        view.setTextColor(ContextCompat.getColor(requireContext(), if (isSelected) R.color.white else R.color.colorBody))
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFirstStart1Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone. Any binding!! access after this point
        // would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once so the labels and images below all use the same value.
        val sex = sex
        binding!!.fs1Male.text = resources.getStringArray(R.array.prefSex)[0]
        binding!!.fs1Female.text = resources.getStringArray(R.array.prefSex)[1]
        setView(binding!!.fs1Female, !sex)
        setView(binding!!.fs1Male, sex)
        // Example: a stored false makes the female image fully opaque and dims the male image to
        // 0.6.
        binding!!.fs1FemaleI.alpha = if (!sex) 1f else 0.6f
        binding!!.fs1MaleI.alpha = if (!sex) 0.6f else 1f
        // The label and the image of each option run the same save, redraw and advance steps. Only
        // the order of the first lines differs.
        binding!!.fs1Male.setOnClickListener {
            setSex(true)
            binding!!.fs1MaleI.alpha = 1f
            binding!!.fs1FemaleI.alpha = 0.6f
            setView(binding!!.fs1Female, false)
            setView(binding!!.fs1Male, true)
            nextPage()
        }
        binding!!.fs1MaleI.setOnClickListener {
            binding!!.fs1MaleI.alpha = 1f
            binding!!.fs1FemaleI.alpha = 0.6f
            setSex(true)
            setView(binding!!.fs1Female, false)
            setView(binding!!.fs1Male, true)
            nextPage()
        }
        binding!!.fs1Female.setOnClickListener {
            binding!!.fs1FemaleI.alpha = 1f
            binding!!.fs1MaleI.alpha = 0.6f
            setSex(false)
            setView(binding!!.fs1Female, true)
            setView(binding!!.fs1Male, false)
            nextPage()
        }
        binding!!.fs1FemaleI.setOnClickListener {
            binding!!.fs1FemaleI.alpha = 1f
            binding!!.fs1MaleI.alpha = 0.6f
            setSex(false)
            setView(binding!!.fs1Female, true)
            setView(binding!!.fs1Male, false)
            nextPage()
        }
    }
}
