/*
 * Opens a TimePickerDialog for one of three times held by the host GreetingsActivity, chosen by
 * kind: 0 reads firstTime, 1 reads secondTime and any other value reads thirdTime. The dialog
 * starts at the values that time returns from get(11) and get(12), used as hour and minute, and
 * follows the device's 12- or 24-hour setting. The chosen time goes to a TimeSetListener built
 * with the fragment and a kind of its own.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;

import taltelin.breathing.prana.meditate.ui.oboarding.GreetingsActivity;

public final class TimePickerClickListener implements View.OnClickListener {
   public final int kind;
   public final GreetingsFragment target;

   public TimePickerClickListener(GreetingsFragment target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      GreetingsFragment fragment = this.target;
      // The listener kinds differ from the click kinds: kind 0 uses listener kind 1, kind 1 uses
      // 0, and any other kind uses 2. Changing one mapping means checking TimeSetListener too.
      if (kind != 0) {
         if (kind != 1) {
            ActivityContext activity = fragment.requireActivity();
            TimeSetListener listener = new TimeSetListener(fragment, 2);
            // The host activity is cast to GreetingsActivity, so a fragment in any other activity
            // throws ClassCastException here.
            ActivityContext hourSource = fragment.requireActivity();
            hourSource.getClass();
            int hour = ((GreetingsActivity) hourSource).thirdTime.get(11);
            ActivityContext minuteSource = fragment.requireActivity();
            minuteSource.getClass();
            int minute = ((GreetingsActivity) minuteSource).thirdTime.get(12);
            Context context = fragment.requireContext();
            context.getClass();
            // DateFormat.is24HourFormat reads the device's 12- or 24-hour preference, which
            // decides the picker's clock style.
            boolean is24HourFormat = DateFormat.is24HourFormat(context);
            (new TimePickerDialog(activity, listener, hour, minute, is24HourFormat)).show();
         } else {
            ActivityContext activity = fragment.requireActivity();
            TimeSetListener listener = new TimeSetListener(fragment, 0);
            ActivityContext hourSource = fragment.requireActivity();
            hourSource.getClass();
            int hour = ((GreetingsActivity) hourSource).secondTime.get(11);
            ActivityContext minuteSource = fragment.requireActivity();
            minuteSource.getClass();
            int minute = ((GreetingsActivity) minuteSource).secondTime.get(12);
            Context context = fragment.requireContext();
            context.getClass();
            boolean is24HourFormat = DateFormat.is24HourFormat(context);
            (new TimePickerDialog(activity, listener, hour, minute, is24HourFormat)).show();
         }
      } else {
         ActivityContext activity = fragment.requireActivity();
         TimeSetListener listener = new TimeSetListener(fragment, 1);
         ActivityContext hourSource = fragment.requireActivity();
         hourSource.getClass();
         int hour = ((GreetingsActivity) hourSource).firstTime.get(11);
         ActivityContext minuteSource = fragment.requireActivity();
         minuteSource.getClass();
         int minute = ((GreetingsActivity) minuteSource).firstTime.get(12);
         Context context = fragment.requireContext();
         context.getClass();
         boolean is24HourFormat = DateFormat.is24HourFormat(context);
         (new TimePickerDialog(activity, listener, hour, minute, is24HourFormat)).show();
      }
   }
}
