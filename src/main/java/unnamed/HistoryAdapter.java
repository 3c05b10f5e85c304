/*
 * RecyclerView adapter that shows history records from a database cursor below a filter selector
 * header. Position 0 is always the selector, whose three options get click listeners and a
 * selected state from filterMode. The remaining positions map to cursor rows shifted by one, or to
 * a single placeholder row when the cursor is null or empty. getItemCount records in hasRows
 * whether rows exist, and getItemViewType reads that flag, so view types depend on an earlier item
 * count. Each row is filled according to its mode column, and the date, mood icon and comment
 * visibility are set for every mode.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import taltelin.breathing.prana.meditate.R;

public final class HistoryAdapter extends RecyclerView.Adapter implements AdapterObserver {
    public final ActivityContext context;
    public final Cursor cursor;
    public final SQLiteDatabase database;
    public final TypedHolder dataFormatter;
    /**
     * Selected header option, 0 to 2; onBindViewHolder compares it with each option's position.
     */
    public final int filterMode;
    /**
     * Set only as a side effect of getItemCount and false until that first runs.
     */
    public boolean hasRows;
    public MediaEvents pendingState;

    public HistoryAdapter(ActivityContext activityContext, SQLiteDatabase sQLiteDatabaseB, Cursor cursor, int i, TypedHolder typedHolder) {
        this.context = activityContext;
        this.database = sQLiteDatabaseB;
        this.cursor = cursor;
        this.filterMode = i;
        this.dataFormatter = typedHolder;
    }

    @Override
    public final void onItemMove(int fromPosition, int toPosition) {
    }

    @Override
    public final int getItemCount() {
        Cursor cursor = this.cursor;
        // A null or empty cursor still yields two items: the selector header and one placeholder
        // row.
        if (cursor == null || cursor.getCount() == 0) {
            this.hasRows = false;
            return 2;
        }
        this.hasRows = true;
        // Adds one slot for the header, so 5 cursor rows give 6 items.
        return cursor.getCount() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        if (i == 0) {
            return 0;
        }
        // Type 1 is a history row and type 2 the placeholder; the i <= 0 test matters only for
        // negative positions, which also get type 1.
        if (this.hasRows || i <= 0) {
            return 1;
        }
        return 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder gVar, int i) {
        int itemViewType = getItemViewType(i);
        if (itemViewType != 0) {
            if (itemViewType == 1) {
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) gVar;
                TextView textView = historyViewHolder.commentView;
                ImageView imageView = historyViewHolder.fourthValueIcon;
                ImageView imageView2 = historyViewHolder.thirdValueIcon;
                ImageView imageView3 = historyViewHolder.secondValueIcon;
                TextView textView2 = historyViewHolder.fourthValueView;
                TextView textView3 = historyViewHolder.thirdValueView;
                TextView textView4 = historyViewHolder.secondValueView;
                TextView textView5 = historyViewHolder.firstValueView;
                TextView textView6 = historyViewHolder.titleView;
                // Shifts past the header; a position outside the cursor range returns without
                // moving the cursor.
                int i2 = i - 1;
                Cursor cursor = this.cursor;
                if (cursor == null || i2 < 0 || i2 >= cursor.getCount()) {
                    return;
                }
                cursor.moveToPosition(i2);
                int i3 = cursor.getInt(cursor.getColumnIndex("trainId"));
                int i4 = cursor.getInt(cursor.getColumnIndex("mode"));
                ActivityContext activityContext = this.context;
                if (i4 != 0) {
                    if (i4 != 1) {
                        if (i4 == 2) {
                            textView6.setText(activityContext.getString(R.string.health_test));
                            textView5.setText(UiHelper.formatDurationShort(activityContext, cursor.getInt(cursor.getColumnIndex("time1"))));
                            textView4.setText(UiHelper.formatDurationShort(activityContext, cursor.getInt(cursor.getColumnIndex("time2"))));
                            textView3.setText(UiHelper.formatDurationShort(activityContext, cursor.getInt(cursor.getColumnIndex("time3"))));
                            textView2.setText(UiHelper.formatDurationShort(activityContext, cursor.getInt(cursor.getColumnIndex("time4"))));
                            // Visibility 0 is View.VISIBLE, and the 8 used in the other branches
                            // is View.GONE.
                            imageView3.setVisibility(0);
                            imageView2.setVisibility(0);
                            imageView.setVisibility(0);
                        }
                    } else {
                        textView6.setText(activityContext.getString(R.string.meditation) + ": " + cursor.getString(cursor.getColumnIndex("name")));
                        textView5.setText(UiHelper.formatDurationShort(activityContext, cursor.getInt(cursor.getColumnIndex("length"))));
                        // Texts are cleared explicitly because recycled holders may still show
                        // values bound for another row.
                        textView4.setText("");
                        textView3.setText("");
                        textView2.setText("");
                        imageView3.setVisibility(8);
                        imageView2.setVisibility(8);
                        imageView.setVisibility(8);
                    }
                } else {
                    // Editable entries show their stored name; others take a built-in name from
                    // pNames at trainId - 1, so trainId 3 uses index 2, and an out-of-range id
                    // gives an empty title.
                    if (cursor.getInt(cursor.getColumnIndex("isEditable")) == 1) {
                        String string4 = cursor.getString(cursor.getColumnIndex("name"));
                        textView6.setText(string4 != null ? string4 : "");
                    } else {
                        String[] strArrGetStringArray = activityContext.getResources().getStringArray(R.array.pNames);
                        int i5 = i3 - 1;
                        textView6.setText((i5 < 0 || i5 >= strArrGetStringArray.length) ? "" : strArrGetStringArray[i5]);
                    }
                    int i6 = cursor.getInt(cursor.getColumnIndex("cycles"));
                    int i7 = cursor.getInt(cursor.getColumnIndex("length"));
                    textView5.setText(UiHelper.formatDurationShort(activityContext, i7));
                    String string5 = activityContext.getString(R.string.num_circles);
                    Object[] objArr = new Object[1];
                    objArr[0] = Integer.valueOf(i6);
                    String strConcat2 = String.format(string5, Arrays.copyOf(objArr, 1));
                    textView4.setText(strConcat2);
                    // Length divided by cycles, with 0 cycles treated as 1 to avoid dividing by
                    // zero; length 300 with 10 cycles gives "30 " plus the brMin text, and integer
                    // division drops any remainder.
                    textView3.setText((i7 / (i6 != 0 ? i6 : 1)) + " " + activityContext.getString(R.string.brMin));
                    textView2.setText("");
                    imageView3.setVisibility(0);
                    imageView2.setVisibility(0);
                    imageView.setVisibility(8);
                }
                String string6 = cursor.getString(cursor.getColumnIndex("mdate"));
                Calendar calendarParseDateOrNow = UiHelper.parseDateOrNow(string6);
                historyViewHolder.dateView.setText(UiHelper.formatCalendar(calendarParseDateOrNow, DateFormatType.SHOW_TIME));
                int i8 = cursor.getInt(cursor.getColumnIndex("mood"));
                ImageView imageView4 = historyViewHolder.moodView;
                // Moods 1, 2 and 3 pick hard, pleasant and easy icons, with the silk variants for
                // mode 0 and the numbered icons for other modes; any other mood shows the empty
                // drawable.
                if (i8 != 1) {
                    imageView4.setImageResource(i8 != 2 ? i8 != 3 ? R.drawable.empty : i4 == 0 ? R.drawable.mood_silk_easy : R.drawable.mood3 : i4 == 0 ? R.drawable.mood_silk_pleasant : R.drawable.mood2);
                } else {
                    imageView4.setImageResource(i4 == 0 ? R.drawable.mood_silk_hard : R.drawable.mood1);
                }
                String string7 = cursor.getString(cursor.getColumnIndex("comments"));
                // A null comment counts as empty, which hides the comment view and ends binding
                // early.
                String strConcat3 = string7 == null ? "" : string7;
                if (strConcat3.equals("")) {
                    textView.setVisibility(8);
                    return;
                }
                textView.setVisibility(0);
                if (i4 != 1) {
                    textView.setText(strConcat3);
                } else if (StringsHelper.contains(strConcat3, "|", false)) {
                    // These comments hold '|'-separated fields, split into at most 6 parts, and
                    // only the first two are shown, one per line. A part equal to a single space
                    // is skipped, so "calm| |x" shows only "calm". Because the text contains '|',
                    // there are always at least two parts, so get(1) stays in range.
                    List listB0 = StringsHelper.split(strConcat3, new String[]{"|"}, 6);
                    String commentText = "";
                    if (!StringUtils.areEqual(listB0.get(0), " ")) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(listB0.get(0));
                        commentText = sb.toString();
                    }
                    if (!StringUtils.areEqual(listB0.get(1), " ")) {
                        if (!commentText.equals("")) {
                            commentText = commentText.concat("\n");
                        }
                        commentText = commentText + listB0.get(1);
                    }
                    textView.setText(commentText);
                    return;
                }
            }
            return;
        }
        SelectorViewHolder selectorViewHolder = (SelectorViewHolder) gVar;
        TextView textView7 = selectorViewHolder.thirdOption;
        TextView textView8 = selectorViewHolder.secondOption;
        TextView textView9 = selectorViewHolder.firstOption;
        // The listeners are created again on every bind, each carrying its option index 0, 1 or 2.
        textView9.setOnClickListener(new SelectorClickListener(this, 0));
        textView8.setOnClickListener(new SelectorClickListener(this, 1));
        textView7.setOnClickListener(new SelectorClickListener(this, 2));
        int i9 = this.filterMode;
        // Exactly one option is marked selected when filterMode is 0 to 2, and none otherwise.
        textView9.setSelected(i9 == 0);
        textView8.setSelected(i9 == 1);
        textView7.setSelected(i9 == 2);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ActivityContext activityContext = this.context;
        // Type 0 builds the selector holder and wires its three option views by id, type 1 builds
        // a history row, and any other type inflates the placeholder layout.
        if (i == 0) {
            View view = LayoutInflater.from(activityContext).inflate(R.layout.progress_selector, viewGroup, false);
            SelectorViewHolder selectorViewHolder = new SelectorViewHolder(view);
            View viewFindViewById = view.findViewById(R.id.fpSelector1);
            selectorViewHolder.firstOption = (TextView) viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.fpSelector2);
            selectorViewHolder.secondOption = (TextView) viewFindViewById2;
            View viewFindViewById3 = view.findViewById(R.id.fpSelector3);
            selectorViewHolder.thirdOption = (TextView) viewFindViewById3;
            return selectorViewHolder;
        }
        if (i == 1) {
            View viewInflate = LayoutInflater.from(activityContext).inflate(R.layout.progress_history_list_main, viewGroup, false);
            return new HistoryViewHolder(this, viewInflate);
        }
        View viewInflate2 = LayoutInflater.from(activityContext).inflate(R.layout.progress_history_list_nd, viewGroup, false);
        FooterViewHolder footerViewHolder = new FooterViewHolder(viewInflate2);
        View viewFindViewById4 = viewInflate2.findViewById(R.id.lhnNd);
        ImageView footerImage = (ImageView) viewFindViewById4;
        return footerViewHolder;
    }
}
