/*
 * Handles taps on a cycle-settings panel, with a mode chosen at construction that selects one of
 * four editors. Every case takes the panel's activity, and when enabled is true it opens an editor
 * for one part of the panel's training pattern. It passes the panel to a callback object so the
 * edit can reach it. When enabled is false it shows a long toast refusing the change instead. Each
 * editor object is created and not kept, so nothing here holds a reference to it afterwards.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import taltelin.breathing.prana.meditate.R;

public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final boolean enabled;
    public final CycleSettingsPanel settings;

    public SettingsClickListener(boolean bl, CycleSettingsPanel cycleSettingsPanel, int n) {
        this.mode = n;
        this.enabled = bl;
        this.settings = cycleSettingsPanel;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 edits the pattern scale in milliseconds, mode 1 the cycles at the panel's index,
        // mode 2 the breathing type, and any other mode the ranges.
        switch (this.mode) {
            case 0: {
                Activity activity = (Activity)this.settings.activity;
                if (this.enabled) {
                    new ViewDialogs(activity, activity.getString(R.string.ateSeconds), activity.getString(R.string.dtpTSeconds), TimeUnit2.MS, ((TrainingPattern)this.settings.pattern).scale, new TaggedDelegate(18, this.settings));
                    return;
                }
                // Mode 0 uses its own refusal string, while all other modes share
                // requestCycleChangeNo. The duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(activity, activity.getString(R.string.requestCycleChangeNo1), 1).show();
                return;
            }
            case 1: {
                Activity activity = (Activity)this.settings.activity;
                if (this.enabled) {
                    new Event(activity, ((TrainingPattern)this.settings.pattern).cycles, this.settings.index, new ConfirmHandler(16, this.settings), "");
                    return;
                }
                Toast.makeText(activity, activity.getString(R.string.requestCycleChangeNo), 1).show();
                return;
            }
            case 2: {
                Activity activity = (Activity)this.settings.activity;
                if (this.enabled) {
                    // Labels and icons are parallel lists of three, so each label's position must
                    // match its icon's position when entries are changed.
                    ArrayList arrayList = ArrayUtils.asList(new String[]{activity.getString(R.string.breathWay0), activity.getString(R.string.breathType1), activity.getString(R.string.breathType2)});
                    ArrayList<Integer> arrayList2 = ArrayUtils.asList(new Integer[]{R.drawable.ic_btype, R.drawable.ic_btype1, R.drawable.ic_btype2});
                    String string = activity.getString(R.string.ateBreatheType);
                    ListDialogHelper.show(activity, string, arrayList2, arrayList, new DelegatingHandler(16, this.settings), null, 448);
                    return;
                }
                Toast.makeText(activity, activity.getString(R.string.requestCycleChangeNo), 1).show();
                return;
            }
            // Any mode other than 0, 1 and 2 reaches this branch, so unknown modes open the ranges
            // editor.
            default: {
                Activity activity = (Activity)this.settings.activity;
                if (this.enabled) {
                    new RateViews(activity, ((TrainingPattern)this.settings.pattern).ranges, new TypedHolder(17, this.settings));
                    return;
                }
                Toast.makeText(activity, activity.getString(R.string.requestCycleChangeNo), 1).show();
            }
        }
    }
}
