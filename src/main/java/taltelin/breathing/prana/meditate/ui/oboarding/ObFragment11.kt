/*
 * Sets up the three daily notification times on this onboarding page and lets the user edit and
 * switch each one on or off. The times live in Calendar objects owned by GreetingsActivity (notif1
 * to notif3), so every write here changes state the activity holds. The isNotif flags are also
 * written straight to the activity. Once the view exists, prepare fills in defaults from the
 * wake-up and fall-asleep times and shows them. setClicker then attaches pickers and switches, so
 * each picker opens on the default just shown.
 */
package taltelin.breathing.prana.meditate.ui.oboarding

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import taltelin.breathing.prana.meditate.databinding.FragmentOb11Binding
import taltelin.breathing.prana.meditate.helpers.MUtils

class ObFragment11 : Fragment() {
    private var binding: FragmentOb11Binding? = null

    /**
     * Derives the defaults: the first is 30 minutes after waking, the second is fixed at 16:00,
     * and the third is 30 minutes before falling asleep. It runs each time the view is created and
     * writes all three times again.
     */
    private fun prepare() {
        val activity = requireActivity() as GreetingsActivity
        activity.notif1[HOUR_OF_DAY] = activity.timeWakeUp[HOUR_OF_DAY]
        activity.notif1[MINUTE] = activity.timeWakeUp[MINUTE]
        // add carries over into the hour and the date, so a 23:45 wake-up gives 00:15 on the
        // following day rather than 23:75.
        activity.notif1.add(MINUTE, 30)
        binding!!.ob11Time1!!.text = MUtils.getDateLine(activity.notif1, MUtils.DateType.TIME)
        activity.notif2[HOUR_OF_DAY] = 16
        activity.notif2[MINUTE] = 0
        binding!!.ob11Time2!!.text = MUtils.getDateLine(activity.notif2, MUtils.DateType.TIME)
        activity.notif3[HOUR_OF_DAY] = activity.timeFallAsleep[HOUR_OF_DAY]
        activity.notif3[MINUTE] = activity.timeFallAsleep[MINUTE]
        // A negative add borrows the same way, so falling asleep at 00:10 gives 23:40 on the day
        // before.
        activity.notif3.add(MINUTE, -30)
        binding!!.ob11Time3!!.text = MUtils.getDateLine(activity.notif3, MUtils.DateType.TIME)
    }

    private fun setClicker() {
        // Each picker opens on the time now held in the activity's Calendar and follows the
        // device's 12/24-hour setting. On confirm only the hour and minute are set, and the date
        // part stays as it was.
        binding!!.ob11Time1!!.setOnClickListener { v: View? ->
            TimePickerDialog(
                requireActivity(),
                { view: TimePicker?, hourOfDay: Int, minute: Int ->
                    val activity = requireActivity() as GreetingsActivity
                    activity.notif1[HOUR_OF_DAY] = hourOfDay
                    activity.notif1[MINUTE] = minute
                    binding!!.ob11Time1!!.text = MUtils.getDateLine(activity.notif1, MUtils.DateType.TIME)
                },
                (requireActivity() as GreetingsActivity).notif1[HOUR_OF_DAY],
                (requireActivity() as GreetingsActivity).notif1[MINUTE],
                MUtils.is24(requireContext())
            ).show()
        }
        binding!!.ob11Time2!!.setOnClickListener { v: View? ->
            TimePickerDialog(
                requireActivity(),
                { view: TimePicker?, hourOfDay: Int, minute: Int ->
                    val activity = requireActivity() as GreetingsActivity
                    activity.notif2[HOUR_OF_DAY] = hourOfDay
                    activity.notif2[MINUTE] = minute
                    binding!!.ob11Time2!!.text = MUtils.getDateLine(activity.notif2, MUtils.DateType.TIME)
                },
                (requireActivity() as GreetingsActivity).notif2[HOUR_OF_DAY],
                (requireActivity() as GreetingsActivity).notif2[MINUTE],
                MUtils.is24(requireContext())
            ).show()
        }
        binding!!.ob11Time3!!.setOnClickListener { v: View? ->
            TimePickerDialog(
                requireActivity(),
                { view: TimePicker?, hourOfDay: Int, minute: Int ->
                    val activity = requireActivity() as GreetingsActivity
                    activity.notif3[HOUR_OF_DAY] = hourOfDay
                    activity.notif3[MINUTE] = minute
                    binding!!.ob11Time3!!.text = MUtils.getDateLine(activity.notif3, MUtils.DateType.TIME)
                },
                (requireActivity() as GreetingsActivity).notif3[HOUR_OF_DAY],
                (requireActivity() as GreetingsActivity).notif3[MINUTE],
                MUtils.is24(requireContext())
            ).show()
        }
        // The switches only record whether each reminder is on; the chosen times are kept whatever
        // the switch state.
        binding!!.ob11Time1Switch!!.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
            (requireActivity() as GreetingsActivity).isNotif1 = (
                isChecked
            )
        }
        binding!!.ob11Time2Switch!!.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
            (requireActivity() as GreetingsActivity).isNotif2 = (
                isChecked
            )
        }
        binding!!.ob11Time3Switch!!.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
            (requireActivity() as GreetingsActivity).isNotif3 = (
                isChecked
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOb11Binding.inflate(inflater, container, false)
        val root: View = binding!!.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped here to release the view tree.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepare()
        setClicker()
    }
}
