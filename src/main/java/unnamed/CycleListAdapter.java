/*
 * Feeds a RecyclerView with one row per TrainingPattern in the PatternList plus a trailing footer,
 * so the last position is always the footer. onCreateViewHolder inflates a row or footer layout by
 * view type. onBindViewHolder fills each row with its cycle average, four phase durations, a type
 * label, phase icons and a progress view, and wires click and long-click listeners back to this
 * adapter. moveItem reorders the backing list directly. The footer's add button and lock depend on
 * showAddButton and the pro flag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import taltelin.breathing.prana.meditate.CycleEditActivity;
import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.ui.cycle.BProgressEasy;

public final class CycleListAdapter extends RecyclerView.Adapter implements AdapterObserver {
    public final CycleEditActivity activity;
    public AnimatorHelper animatorHelper;
    /**
     * Read once from the "mypref" preferences at construction; a later change to that preference
     * is not seen by this adapter.
     */
    public final boolean proEnabled;
    public final PatternList pts;
    public final boolean showAddButton;

    public CycleListAdapter(CycleEditActivity activity, PatternList recomendedPatterns, boolean showAddButton) {
        this.activity = activity;
        this.pts = recomendedPatterns;
        this.showAddButton = showAddButton;
        this.proEnabled = activity.getSharedPreferences("mypref", 0).getBoolean("pro_version_enabled", false);
    }

    @Override
    public final void moveItem(int from, int to) {
        // The last row is the footer and cannot be moved.
        if (to >= getItemCount() - 1 || from >= getItemCount() - 1) {
            return;
        }
        // The row is read before removal. Removing it and then inserting it leaves it at final
        // index to: moving 0 to 2 in [A,B,C] gives [B,C,A].
        TrainingPattern row = this.pts.getPattern(from);
        ArrayList arrayList = (ArrayList) this.pts.patterns;
        arrayList.remove(from);
        arrayList.add(to, row);
        // Rebinds every row rather than signalling a single move, so each row's number and the
        // positions captured by its listeners are refreshed.
        notifyDataSetChanged();
    }

    public final boolean canAddCycle() {
        // True only when the add button is shown, the pro flag is off and there are already three
        // or more patterns; the footer uses it to show the lock icon.
        return this.showAddButton && !this.proEnabled && ((ArrayList) this.pts.patterns).size() >= 3;
    }

    @Override
    public final int getItemCount() {
        return ((ArrayList) this.pts.patterns).size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // 0 is a pattern row and 1 is the footer; onCreateViewHolder relies on these two codes.
        return position < getItemCount() - 1 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= getItemCount() - 1) {
            FooterViewHolder footer = (FooterViewHolder) holder;
            View addButton = footer.addButton;
            // 0 and 8 are View.VISIBLE and View.GONE.
            footer.addLock.setVisibility(canAddCycle() ? 0 : 8);
            addButton.setOnClickListener(new AchievementClickListener(1, this));
            addButton.setVisibility(this.showAddButton ? 0 : 8);
            // The footer text follows showAddButton: one string when adding is offered, another
            // when it is not.
            footer.comment.setText(this.activity.getString(this.showAddButton ? R.string.lcbComment : R.string.requestCycleChangeNo1));
            return;
        }
        CycleViewHolder cycleHolder = (CycleViewHolder) holder;
        CycleEditActivity cycleEditActivity = this.activity;
        View root = cycleHolder.root;
        TextView counter = cycleHolder.counter;
        TextView btnType = cycleHolder.btnType;
        // Rows are numbered from 1, so position 0 shows the label followed by " 1".
        counter.setText(cycleEditActivity.getString(R.string.cycleOnly) + ' ' + (position + 1));
        TextView averageView = cycleHolder.average;
        String str = "0";
        // A single-cycle pattern shows its cycleTime. Otherwise the line reads "cycles x
        // phaseTotal": 3 cycles of 12.5 gives "3 x 12.5" plus the seconds label. Non-positive
        // times print as 0. "#.#" with US symbols keeps at most one decimal and a dot separator,
        // so 7.0 prints "7".
        if (((TrainingPattern) ((ArrayList) this.pts.patterns).get(position)).cycles == 1) {
            float cycleTime = ((TrainingPattern) ((ArrayList) this.pts.patterns).get(position)).cycleTime;
            if (cycleTime <= 0.0f) {
                str = "0";
            } else {
                str = new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US)).format(cycleTime);
            }
            averageView.setText(str + ' ' + cycleEditActivity.getString(R.string.secAverage));
        } else {
            int cycles = ((TrainingPattern) ((ArrayList) this.pts.patterns).get(position)).cycles;
            float phaseTotal = ((TrainingPattern) ((ArrayList) this.pts.patterns).get(position)).phaseTotal;
            if (phaseTotal <= 0.0f) {
                str = "0";
            } else {
                str = new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US)).format(phaseTotal);
            }
            averageView.setText(cycles + " x " + str + ' ' + cycleEditActivity.getString(R.string.secAverage));
        }
        TextView inhaleView = cycleHolder.inhaleTime;
        // durations and averageFlags are read at indices 0 to 3, so each pattern needs at least
        // four of each. A set flag appends " (!)" to that phase's time.
        String inhaleText = UiHelper.formatFloat(((Number) ((TrainingPattern) ((ArrayList) this.pts.patterns).get(position)).durations.get(0)).floatValue());
        boolean inhaleAverage = ((Boolean) ((TrainingPattern) ((ArrayList) this.pts.patterns).get(position)).averageFlags.get(0)).booleanValue();
        inhaleView.setText(inhaleText.concat(inhaleAverage ? " (!)" : ""));
        TextView holdView = cycleHolder.holdTime;
        String holdText = UiHelper.formatFloat(((Number) ((TrainingPattern) ((ArrayList) this.pts.patterns).get(position)).durations.get(1)).floatValue());
        boolean holdAverage = ((Boolean) ((TrainingPattern) ((ArrayList) this.pts.patterns).get(position)).averageFlags.get(1)).booleanValue();
        holdView.setText(holdText.concat(holdAverage ? " (!)" : ""));
        TextView exhaleView = cycleHolder.exhaleTime;
        String exhaleText = UiHelper.formatFloat(((Number) ((TrainingPattern) ((ArrayList) this.pts.patterns).get(position)).durations.get(2)).floatValue());
        boolean exhaleAverage = ((Boolean) ((TrainingPattern) ((ArrayList) this.pts.patterns).get(position)).averageFlags.get(2)).booleanValue();
        exhaleView.setText(exhaleText.concat(exhaleAverage ? " (!)" : ""));
        TextView restView = cycleHolder.restTime;
        String restText = UiHelper.formatFloat(((Number) ((TrainingPattern) ((ArrayList) this.pts.patterns).get(position)).durations.get(3)).floatValue());
        boolean restAverage = ((Boolean) ((TrainingPattern) ((ArrayList) this.pts.patterns).get(position)).averageFlags.get(3)).booleanValue();
        restView.setText(restText.concat(restAverage ? " (!)" : ""));
        int repeats = ((TrainingPattern) ((ArrayList) this.pts.patterns).get(position)).repeats;
        // A repeats value of 0 hides the type label, 1 and 2 pick their own strings, and any other
        // value shows an empty label.
        if (repeats == 0) {
            btnType.setVisibility(8);
        } else {
            btnType.setVisibility(0);
            String str2 = "";
            if (repeats != 1) {
                if (repeats == 2) {
                    str2 = cycleEditActivity.getString(R.string.breathType2);
                }
            } else {
                str2 = cycleEditActivity.getString(R.string.breathType1);
            }
            btnType.setText(str2);
        }
        // Both listeners capture this bind's position. They differ only in the last argument: 0
        // for the whole row, 1 for the action button.
        CycleClickListener editClickListener = new CycleClickListener(this, position, 0);
        cycleHolder.actionButton.setOnClickListener(new CycleClickListener(this, position, 1));
        root.setOnClickListener(editClickListener);
        BProgressEasy bProgressEasy = cycleHolder.progress;
        ArrayList durations = ((TrainingPattern) ((ArrayList) this.pts.patterns).get(position)).durations;
        ArrayList ranges = ((TrainingPattern) ((ArrayList) this.pts.patterns).get(position)).ranges;
        // Only range entries 0 and 2 choose icons. Codes 1 to 8 map to drawables, with 3 mapped to
        // ic_bw4 and 4 to ic_bw3, and any other code gives -1.
        int firstRange = ((Number) ranges.get(0)).intValue();
        int firstIcon = R.drawable.ic_bw1;
        switch (firstRange) {
            case 1:
                break;
            case 2:
                firstIcon = R.drawable.ic_bw2;
                break;
            case 3:
                firstIcon = R.drawable.ic_bw4;
                break;
            case 4:
                firstIcon = R.drawable.ic_bw3;
                break;
            case 5:
                firstIcon = R.drawable.ic_bw5;
                break;
            case 6:
                firstIcon = R.drawable.ic_bw6;
                break;
            case 7:
                firstIcon = R.drawable.ic_bw7;
                break;
            case 8:
                firstIcon = R.drawable.ic_bw8;
                break;
            default:
                firstIcon = -1;
                break;
        }
        int lastRange = ((Number) ranges.get(2)).intValue();
        int lastIcon = R.drawable.ic_bw1;
        switch (lastRange) {
            case 1:
                break;
            case 2:
                lastIcon = R.drawable.ic_bw2;
                break;
            case 3:
                lastIcon = R.drawable.ic_bw4;
                break;
            case 4:
                lastIcon = R.drawable.ic_bw3;
                break;
            case 5:
                lastIcon = R.drawable.ic_bw5;
                break;
            case 6:
                lastIcon = R.drawable.ic_bw6;
                break;
            case 7:
                lastIcon = R.drawable.ic_bw7;
                break;
            case 8:
                lastIcon = R.drawable.ic_bw8;
                break;
            default:
                lastIcon = -1;
                break;
        }
        // The progress view's own list is cleared and refilled from durations rather than
        // replaced, then invalidated so it redraws with the new icons.
        ArrayList values = bProgressEasy.values;
        values.clear();
        values.addAll(durations);
        bProgressEasy.firstIcon = firstIcon;
        bProgressEasy.lastIcon = lastIcon;
        bProgressEasy.invalidate();
        // The long-click listener receives the holder, while the click listeners receive a fixed
        // position.
        root.setOnLongClickListener(new CycleLongClickListener(this, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Row views are wrapped by CycleViewHolder, which also receives this adapter. Footer
            // children are looked up here once, so binding needs no further lookups.
            View itemView = LayoutInflater.from(this.activity).inflate(R.layout.list_circle, parent, false);
            return new CycleViewHolder(this, itemView);
        }
        View footerView = LayoutInflater.from(this.activity).inflate(R.layout.list_circle_bottom, parent, false);
        FooterViewHolder footer = new FooterViewHolder(footerView);
        View addView = footerView.findViewById(R.id.lcbAdd);
        footer.addButton = (LinearLayout) addView;
        View lockView = footerView.findViewById(R.id.lcbAddLock);
        footer.addLock = (ImageView) lockView;
        View commentView = footerView.findViewById(R.id.lcbComment);
        footer.comment = (TextView) commentView;
        return footer;
    }
}
