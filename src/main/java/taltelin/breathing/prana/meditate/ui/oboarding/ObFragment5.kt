/*
 * Onboarding page for the wake-up time, which lives in the host GreetingsActivity's timeWakeUp
 * Calendar rather than in the fragment. The time picker is filled from that Calendar, and each
 * change writes the hour and minute back to it.
 */
package taltelin.breathing.prana.meditate.ui.oboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.util.Calendar

import taltelin.breathing.prana.meditate.databinding.FragmentOb5Binding

class ObFragment5 : Fragment() {
    private var binding: FragmentOb5Binding? = null

    private fun setTimeChange() {
        // These calls need an attached fragment whose host is a GreetingsActivity; otherwise
        // requireActivity() or the cast throws.
        binding!!.ob5Time.setHour((requireActivity() as GreetingsActivity).timeWakeUp.get(Calendar.HOUR_OF_DAY))
        binding!!.ob5Time.setMinute((requireActivity() as GreetingsActivity).timeWakeUp.get(Calendar.MINUTE))
        // Only HOUR_OF_DAY and MINUTE are updated, so the Calendar's date and other fields keep
        // their values.
        binding!!.ob5Time.setOnTimeChangedListener { _, hour, minute ->
            (requireActivity() as GreetingsActivity).timeWakeUp.set(Calendar.HOUR_OF_DAY, hour)
            (requireActivity() as GreetingsActivity).timeWakeUp.set(Calendar.MINUTE, minute)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOb5Binding.inflate(inflater, container, false)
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
