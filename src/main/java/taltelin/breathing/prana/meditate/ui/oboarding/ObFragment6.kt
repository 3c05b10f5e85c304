/*
 * Onboarding page for the fall-asleep time, kept in the host GreetingsActivity's timeFallAsleep
 * Calendar. The time picker starts from that Calendar's hour and minute, and every change is
 * written straight back.
 */
package taltelin.breathing.prana.meditate.ui.oboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.util.Calendar

import taltelin.breathing.prana.meditate.databinding.FragmentOb6Binding

class ObFragment6 : Fragment() {
    private var binding: FragmentOb6Binding? = null

    private fun setTimeChange() {
        // requireActivity() throws when the fragment is detached, and the cast fails unless the
        // host is a GreetingsActivity.
        binding!!.ob6Time.setHour((requireActivity() as GreetingsActivity).timeFallAsleep.get(Calendar.HOUR_OF_DAY))
        binding!!.ob6Time.setMinute((requireActivity() as GreetingsActivity).timeFallAsleep.get(Calendar.MINUTE))
        // Only HOUR_OF_DAY and MINUTE are set, so the Calendar's date fields stay as they were.
        binding!!.ob6Time.setOnTimeChangedListener { _, hour, minute ->
            (requireActivity() as GreetingsActivity).timeFallAsleep.set(Calendar.HOUR_OF_DAY, hour)
            (requireActivity() as GreetingsActivity).timeFallAsleep.set(Calendar.MINUTE, minute)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOb6Binding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTimeChange()
    }

}
