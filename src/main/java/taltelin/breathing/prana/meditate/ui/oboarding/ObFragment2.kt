/*
 * Records the user's gender choice on an onboarding page and then moves on to the next page. Any
 * of three views for each option calls setGender, which highlights that option and stores it
 * through MParameters and on GreetingsActivity. nextPage then schedules GreetingsActivity.next
 * half a second later on the main thread.
 */
package taltelin.breathing.prana.meditate.ui.oboarding

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.databinding.FragmentOb2Binding
import taltelin.breathing.prana.meditate.helpers.MParameters

class ObFragment2 : Fragment() {
    private val nextHandler = Handler(Looper.getMainLooper())
    private var nextRunnable: Runnable? = null
    private var binding: FragmentOb2Binding? = null
    /**
     * Set on the first tap and never cleared, so later taps can still change the choice but only
     * one navigation is ever scheduled.
     */
    private var navigating = false

    private fun nextPage() {
        if (navigating) return

        navigating = true
        nextRunnable = Runnable {
            // By the time the delay ends the fragment may be detached, in which case activity is
            // null and nothing happens.
            val activity = activity
            if (activity != null) {
                (activity as GreetingsActivity).next()
            }
        }
        // The 500 ms delay leaves the new highlight on screen before the page changes.
        nextHandler.postDelayed(nextRunnable!!, 500)
    }

    private fun setClickers() {
        binding!!.ob2Female!!.setOnClickListener { v: View? ->
            setGender(false)
            nextPage()
        }
        binding!!.ob2FemaleIcon!!.setOnClickListener { v: View? ->
            setGender(false)
            nextPage()
        }
        binding!!.ob2FemaleIcon2!!.setOnClickListener { v: View? ->
            setGender(false)
            nextPage()
        }

        binding!!.ob2Male!!.setOnClickListener { v: View? ->
            setGender(true)
            nextPage()
        }
        binding!!.ob2MaleIcon!!.setOnClickListener { v: View? ->
            setGender(true)
            nextPage()
        }
        binding!!.ob2MaleIcon2!!.setOnClickListener { v: View? ->
            setGender(true)
            nextPage()
        }
    }

    /**
     * true means male and false means female. The chosen side gets full alpha, the accent tint and
     * the checked frame, and the other side gets 0.4 alpha, the colorBg3 tint and the plain frame,
     * so tapping the other option flips every pair.
     */
    private fun setGender(g: Boolean) {
        binding!!.ob2MaleIcon!!.alpha = if (g) 1f else 0.4f
        binding!!.ob2FemaleIcon!!.alpha = if (g) 0.4f else 1f
        binding!!.ob2MaleIcon2!!.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (g) R.color.colorAccent else R.color.colorBg3
            ), PorterDuff.Mode.SRC_IN
        )
        binding!!.ob2FemaleIcon2!!.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (g) R.color.colorBg3 else R.color.colorAccent
            ), PorterDuff.Mode.SRC_IN
        )
        binding!!.ob2MaleFrame!!.setImageResource(if (g) R.drawable.ob1_frame_checked else R.drawable.ob1_frame)
        binding!!.ob2FemaleFrame!!.setImageResource(if (!g) R.drawable.ob1_frame_checked else R.drawable.ob1_frame)

        MParameters.setSex(requireContext(), g)

        (requireActivity() as GreetingsActivity).gender = g
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOb2Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a pending advance so that next is not called after the view is gone.
        nextRunnable?.let { nextHandler.removeCallbacks(it) }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickers()
    }
}
