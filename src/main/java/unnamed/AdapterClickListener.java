/*
 * Click listener shared by several home-screen views. The action code given at construction
 * decides whether a click changes HomeAdapter state or opens another screen. State changes update
 * adapter fields and then call notifyItemChanged, so only the affected rows rebind. Navigation
 * cases start an activity with a right-to-left slide animation and then set the adapter's ready
 * flag.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import taltelin.breathing.prana.meditate.MoneyActivity;
import taltelin.breathing.prana.meditate.PlansActivity;
import taltelin.breathing.prana.meditate.ProgramsActivity;
import taltelin.breathing.prana.meditate.R;

public final class AdapterClickListener implements View.OnClickListener {
    public final int action;
    public final HomeAdapter adapter;

    public AdapterClickListener(HomeAdapter adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        FeelState hidden = FeelState.HIDDEN;
        HomeAdapter adapter = this.adapter;
        // Codes 0 and 1 work on the feel row at position 0. Code 2 drives the tip row, 3 opens the
        // money screen with argument 0 and 4 opens plans. Any other code opens programs.
        switch (action) {
            case 0:
                // Toggles between HIDDEN and SELECT. Any state other than HIDDEN, not only SELECT,
                // goes back to HIDDEN.
                adapter.feelState = adapter.feelState == hidden ? FeelState.SELECT : hidden;
                adapter.notifyItemChanged(0);
                return;
            case 1:
                // Setting selectedFilter to -1 clears the filter. The programs row is rebound as
                // well as the feel row, so both redraw from the cleared state.
                adapter.selectedFilter = -1;
                adapter.feelState = hidden;
                adapter.notifyItemChanged(0);
                adapter.notifyItemChanged(adapter.viewTypePrograms);
                return;
            case 2:
                // Pro users advance to the next tip on every click. Other users see the tip
                // revealed on the first click, and each later click opens the money screen with
                // argument 1.
                if (adapter.proVersionEnabled) {
                    new AdapterBridge(adapter.activity).nextTip(true);
                    adapter.notifyItemChanged(adapter.viewTypeTip);
                    return;
                } else if (!adapter.tipVisible) {
                    adapter.tipVisible = true;
                    adapter.notifyItemChanged(adapter.viewTypeTip);
                    return;
                } else {
                    int i = MoneyActivity.screenId;
                    Futures.openMoneyScreen(adapter.activity, 1);
                    return;
                }
            case 3:
                int i2 = MoneyActivity.screenId;
                Futures.openMoneyScreen(adapter.activity, 0);
                return;
            case 4:
                int i3 = PlansActivity.screenId;
                Activity activity = adapter.activity;
                activity.getClass();
                activity.startActivity(new Intent(activity, PlansActivity.class), ActivityOptions.makeCustomAnimation(activity, R.anim.from_right_new, R.anim.left_out_new).toBundle());
                // ready is set only on the plans and programs paths, after the activity has been
                // started. The money-screen paths leave it unchanged.
                adapter.ready = true;
                return;
            default:
                int i4 = ProgramsActivity.screenId;
                Activity activity2 = adapter.activity;
                activity2.getClass();
                activity2.startActivity(new Intent(activity2, ProgramsActivity.class), ActivityOptions.makeCustomAnimation(activity2, R.anim.from_right_new, R.anim.left_out_new).toBundle());
                adapter.ready = true;
                return;
        }
    }
}
