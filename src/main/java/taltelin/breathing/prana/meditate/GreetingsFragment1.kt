/*
 * Shows the first onboarding page, a choice between two sex options, each with a text label and an
 * image. On view creation it reads the stored value through MParameters, highlights the matching
 * label and dims the other option's image to 0.6 alpha. Tapping either the label or the image of
 * an option saves it, updates both highlights and asks GreetingsActivity to advance the pager. The
 * binding exists only between onCreateView and onDestroyView.
 */
package taltelin.breathing.prana.meditate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import taltelin.breathing.prana.meditate.databinding.FragmentGreetings1Binding
import taltelin.breathing.prana.meditate.helpers.MParameters

class GreetingsFragment1 : Fragment() {
    /**
     * Nullable so onDestroyView can drop the view references while the fragment object itself
     * stays alive in the pager.
     */
    private var binding: FragmentGreetings1Binding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGreetings1Binding.inflate(inflater, container, false)
        val rootView: View = binding!!.root
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sex = sex
        // Index 0 of prefSex labels the male option and index 1 the female one, matching true and
        // false in the stored value.
        binding!!.fs1Male.text = resources.getStringArray(R.array.prefSex)[0]
        binding!!.fs1Female.text = resources.getStringArray(R.array.prefSex)[1]
        setView(binding!!.fs1Female, !sex)
        setView(binding!!.fs1Male, sex)
        binding!!.fs1FemaleI.alpha = if (!sex) 1f else 0.6f
        binding!!.fs1MaleI.alpha = if (!sex) 0.6f else 1f
        binding!!.fs1Male.setOnClickListener { v: View? ->
            setSex(true)
            binding!!.fs1MaleI.alpha = 1f
            binding!!.fs1FemaleI.alpha = 0.6f
            setView(binding!!.fs1Female, false)
            setView(binding!!.fs1Male, true)
            nextPage()
        }
        binding!!.fs1MaleI.setOnClickListener { v: View? ->
            binding!!.fs1MaleI.alpha = 1f
            binding!!.fs1FemaleI.alpha = 0.6f
            setSex(true)
            setView(binding!!.fs1Female, false)
            setView(binding!!.fs1Male, true)
            nextPage()
        }
        binding!!.fs1Female.setOnClickListener { v: View? ->
            binding!!.fs1FemaleI.alpha = 1f
            binding!!.fs1MaleI.alpha = 0.6f
            setSex(false)
            setView(binding!!.fs1Female, true)
            setView(binding!!.fs1Male, false)
            nextPage()
        }
        binding!!.fs1FemaleI.setOnClickListener { v: View? ->
            binding!!.fs1FemaleI.alpha = 1f
            binding!!.fs1MaleI.alpha = 0.6f
            setSex(false)
            setView(binding!!.fs1Female, true)
            setView(binding!!.fs1Male, false)
            nextPage()
        }
    }

    // true stands for male, false for female
    private val sex: Boolean
        get() = MParameters.getSex(requireContext())

    private fun setSex(sex: Boolean) {
        MParameters.setSex(requireContext(), sex)
    }

    private fun setView(view: TextView, selected: Boolean) {
        view.isSelected = selected
        // Selected labels get white text and unselected ones colorBody, so exactly one of the two
        // labels appears white.
        view.setTextColor(ContextCompat.getColor(requireContext(),if(selected) R.color.white else R.color.colorBody ))
    }

    private fun nextPage() {
        // The cast assumes the host is GreetingsActivity; if the fragment has no activity
        // attached, a tap only saves the choice and the page does not advance.
        if (activity != null) (activity as GreetingsActivity?)!!.next()
    }
}
