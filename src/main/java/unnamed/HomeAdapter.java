/*
 * Builds a fixed nine-row home screen list in which every adapter position is its own view type,
 * so onCreateViewHolder inflates one layout per row and onBindViewHolder fills that row from
 * adapter fields. reloadData reads the SQLite database and shared preferences into those fields:
 * active plan, today's programs, lifetime statistics, this week's per-day counts, program image
 * ids and the daily repeat target. It also marks finished challenges as completed. Binding only
 * reads the fields, so data is as fresh as the last reloadData call, which the constructor makes
 * once. The feel row is driven by feelState and selectedFilter, and click listeners and helper
 * objects receive this adapter as an argument.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.nativead.NativeAdViewNewsFeed;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.helpers.views.NewLM;

/**
 * One adapter instance owns the database handle opened in reloadData and reuses it for every bind;
 * binding is skipped once that handle is null or closed.
 */
public final class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Context for inflating layouts, reading the "mypref" preferences and resources, and creating
     * the database helper in reloadData.
     */
    public final ActivityContext activity;
    /**
     * Replaced by a new helper on every reloadData call, together with the handle stored in
     * database.
     */
    public BreathingDbHelper dbHelper;

    /**
     * Readable handle from the most recent reloadData; onBindViewHolder returns without touching
     * the holder while it is null or closed.
     */
    public SQLiteDatabase database;

    public final LayoutInflater inflater;

    /**
     * Read only by the tip row, and only when the pro version is off: true shows the divider and
     * the pro block, false hides both.
     */
    public boolean tipVisible;

    /**
     * Main-looper handler, so the runnable posted from the feel row runs on the UI thread.
     */
    public final Handler handler;
    /**
     * Posted with a 1500 ms delay each time the feel row is bound in the PROCESS state.
     */
    public final ProgressRunnable processRunnable;

    /**
     * Read once at construction from "pro_version_enabled", default false; reloadData does not
     * refresh it. When true, the premium row and the tip's pro block are hidden.
     */
    public final boolean proVersionEnabled;

    /**
     * Totals shown by the statistics row; replaced by a fresh Stats object in each reloadData.
     */
    public Stats stats;

    /**
     * Plan whose id comes from "keyActivePlan01", default 1; its train ids set the order of
     * programs and its title heads the calendar row.
     */
    public ActivePlan plan;

    /**
     * One TrainRecord per train id of the active plan, in plan order, each flagged with whether it
     * was completed on the reload day; copied into the calendar row's schedule list on bind.
     */
    public ArrayList programs;

    /**
     * Target number of sessions per day, default 3; the calendar row divides each day's count by
     * it to set the circle's opacity.
     */
    public int dailyRepeatCount;

    public boolean ready;

    /**
     * HIDDEN collapses the chip area of the feel row; PROCESS additionally shows a progress
     * spinner with a caption.
     */
    public FeelState feelState;

    /**
     * Reference date for the week shown by the calendar row; reloadData and the calendar bind each
     * work on a clone so this value is never shifted.
     */
    public final Calendar calendar = UiHelper.parseDateAtMidnight("");

    /**
     * -1 means no chip is selected; mood chips use ids from 1 upward and wish chips ids from 101
     * upward, matching the ids assigned when the chips are built.
     */
    public int selectedFilter;

    /**
     * Train id to image id, filled only for rows whose imageId is positive, differs from the row
     * id, and whose id is at most 24; handed to ProgramsAdapter.
     */
    public Map imageIds;
    /**
     * Date string in the '%Y-%m-%d' form produced by the SQL query, mapped to the number of
     * completions on that day within the current week.
     */
    public Map dayCounts;

    /**
     * Because getItemViewType returns the position, each constant is both a view type and a fixed
     * row position: 0 feel, 1 programs, 2 calendar, 3 ads, 4 access, 5 info, 6 statistics, 7 tip,
     * 8 premium.
     */
    public final int viewTypePrograms;
    public final int viewTypeCalendar;
    public final int viewTypeAds;
    public final int viewTypeAccess;
    public final int viewTypeInfo;
    public final int viewTypeStatistics;
    public final int viewTypePremium;
    public final int viewTypeTip;

    /**
     * Sets usable defaults before calling reloadData so that, if no database handle is obtained
     * and reloadData returns early, binding still sees an empty program list, empty maps and a
     * plan read from preferences.
     */
    public HomeAdapter(ActivityContext activity) {
        this.activity = activity;

        this.inflater = LayoutInflater.from(activity);
        this.stats = new Stats();
        // One shared empty map stands in for both imageIds and dayCounts until reloadData replaces
        // them with freshly built maps.
        Map map = EmptyMaps.EMPTY;
        this.imageIds = map;
        this.dayCounts = map;
        SharedPreferences prefs = activity.getSharedPreferences("mypref", 0);
        // Also re-read in reloadData; this first read covers the case where reloadData returns
        // before reaching its own read.
        this.dailyRepeatCount = prefs.getInt("getDailyRepeatCount", 3);
        this.feelState = FeelState.HIDDEN;
        this.selectedFilter = -1;
        // Bound to the main looper so posting from a bind stays on the UI thread regardless of
        // which thread created the adapter.
        this.handler = new Handler(Looper.getMainLooper());
        this.processRunnable = new ProgressRunnable(26, this);
        this.proVersionEnabled = activity.getSharedPreferences("mypref", 0).getBoolean("pro_version_enabled", false);
        this.plan = new ActivePlan(activity, activity.getSharedPreferences("mypref", 0).getInt("keyActivePlan01", 1));
        ArrayList empty = new ArrayList();
        this.programs = empty;
        // The view type fields are assigned after this call, which works because reloadData never
        // reads them.
        this.reloadData();
        this.viewTypePrograms = 1;
        this.viewTypeCalendar = 2;
        this.viewTypeAds = 3;
        this.viewTypeAccess = 4;
        this.viewTypeInfo = 5;
        this.viewTypeStatistics = 6;
        this.viewTypePremium = 8;
        this.viewTypeTip = 7;
    }

    /**
     * Rebuilds every data field in a fixed order: complete challenges, re-read the plan, load
     * program names and lengths, collect today's completions, build programs, then statistics,
     * week counts and image ids. Each result is assigned only after it is fully built, except the
     * challenge updates, which are written to the database immediately.
     */
    public final void reloadData() {
        ActivityContext activity = this.activity;
        // A fresh helper and handle on each call; the database field always points at the latest
        // handle.
        this.dbHelper = new BreathingDbHelper(activity);
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        this.database = db;
        // With no handle, every field keeps its previous value, including the defaults set by the
        // constructor.
        if (db == null) return;
        SharedPreferences prefs = activity.getSharedPreferences("mypref", 0);
        // Re-read on every reload so a changed daily target is picked up without recreating the
        // adapter.
        this.dailyRepeatCount = prefs.getInt("getDailyRepeatCount", 3);
        ArrayList items = new ArrayList();
        Cursor cursor;
        // Reads at most three active challenges; others are not checked for completion in this
        // pass.
        String sql = "select * from tchal where isActive = 1 limit 3";
        cursor = db.rawQuery(sql, null);
        var count = cursor.getCount();
        if (count > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                int trainId = cursor.getInt(cursor.getColumnIndex("trainId"));
                String startDate = cursor.getString(cursor.getColumnIndex("mdateStart"));
                // The number of sessions needed to finish a challenge is derived from its type
                // alone.
                int requiredCount = ProgressUtils.requiredCount(type);
                items.add(new ChallengeRecord(id, trainId, type, startDate, requiredCount));
                cursor.moveToNext();
            }
        }
        cursor.close();
        // Mark challenges whose progress reached the required count as completed
        for (Object element : items) {
            ChallengeRecord challenge = (ChallengeRecord) element;
            // Counts matching sessions for the challenge's program and type since its start date;
            // for example a required count of 5 and a progress of 5 triggers the update.
            var count2 = ProgressUtils.countProgress(db, challenge.trainId, challenge.type, challenge.startDate);
            if (count2 >= challenge.requiredCount) {
                int challengeId = challenge.id;
                ContentValues values = new ContentValues();
                values.put("isCompleted", 1);
                // The row id is placed directly in the WHERE clause, so only that one challenge
                // row changes.
                db.update("tchal", values, "_id = " + challengeId, null);
            }
        }
        SharedPreferences prefs3 = activity.getSharedPreferences("mypref", 0);
        int planId = prefs3.getInt("keyActivePlan01", 1);
        // Rebuilt here, and also stored in the local used below, so the plan chosen most recently
        // in preferences drives the program list.
        ActivePlan plan = this.plan = new ActivePlan(activity, planId);
        ArrayList list = new TrainingRepository(activity, 3).loadPairs();
        // Any computed capacity below 16 is raised to 16 before the name map is created.
        int size = MapsHelper.mapCapacity(CollectionUtils.sizeOrDefault(list, 10));
        if (size < 16) size = 16;
        // Program id to display name; a later pair with the same id overwrites the earlier name.
        Map map = new LinkedHashMap(size);
        for (Object element : list) {
            ProgramName pair = (ProgramName) element;
            map.put(pair.id, pair.name);
        }
        // Length of each non-deleted program by id, used to fill each TrainRecord; ids missing
        // here get length 0.
        Map lens = new LinkedHashMap();
        Cursor cursor2;
        String sql2 = "select _id, length from ttrain where deleted = 0";
        cursor2 = db.rawQuery(sql2, null);
        var count3 = cursor2.getCount();
        if (count3 > 0) {
            cursor2.moveToFirst();
            while (!cursor2.isAfterLast()) {
                int id = cursor2.getInt(cursor2.getColumnIndex("_id"));
                int length = cursor2.getInt(cursor2.getColumnIndex("length"));
                lens.put(id, length);
                cursor2.moveToNext();
            }
        }
        cursor2.close();
        ArrayList done = new ArrayList();
        Calendar home = UiHelper.parseDateOrNow("");
        // Only completions whose date part matches the formatted reload day are read, newest
        // first, so each program's queue starts with its latest completion.
        Cursor cursor3 = db.rawQuery("select trainId, mdate as md from ttraindone where strftime('%Y-%m-%d', mdate) = '" + UiHelper.formatCalendar(home, DateFormatType.DB_DATEONLY) + "' order by mdate desc", null);
        var count2 = cursor3.getCount();
        if (count2 > 0) {
            cursor3.moveToFirst();
            while (!cursor3.isAfterLast()) {
                int trainId = cursor3.getInt(cursor3.getColumnIndex("trainId"));
                String mdate = cursor3.getString(cursor3.getColumnIndex("md"));
                done.add(new TrainRecord(trainId, 0, "", mdate, true));
                cursor3.moveToNext();
            }
        }
        cursor3.close();
        // Queue today's completion dates per program, newest first
        Map doneMap = new LinkedHashMap();
        for (Object element : done) {
            TrainRecord r = (TrainRecord) element;
            Integer k = r.trainId;
            Object deque = doneMap.get(k);
            if (deque == null) {
                ArrayDeque d = new ArrayDeque();
                doneMap.put(k, d);
                deque = d;
            }
            ((ArrayDeque) deque).addLast(r.date);
        }

        // The plan's train id order decides the row order of programs, and duplicate ids produce
        // one record each.
        final Iterable trainIds = plan.trainIds();
        int size2 = CollectionUtils.sizeOrDefault(trainIds, 10);
        final var tmpProgramList = new ArrayList(size2);
        for (final Object item : trainIds) {
            final int trainId = ((Number) item).intValue();
            final ArrayDeque q = (ArrayDeque) doneMap.get(trainId);
            // pollFirst removes the date it returns, so repeated ids consume successive
            // completions: a program listed twice and done at two times gets the later time on its
            // first record and the earlier on its second, and a third listing would be marked not
            // done.
            final String rawDone = q != null ? (String) q.pollFirst() : null;
            String nameFromMap = (String) map.get(trainId);
            final String name;
            // A blank stored name is treated the same as a missing one.
            if (nameFromMap == null || StringsHelper.isBlank(nameFromMap)) {
                nameFromMap = null;
            }
            if (nameFromMap == null) {
                // Falls back to the built-in name list by position trainId - 1, so trainId 3 reads
                // the third entry; ids outside the list get an empty name.
                final String[] arr = activity.getResources().getStringArray(R.array.pNames);
                final int idx = trainId - 1;
                if (idx >= 0 && idx < arr.length) {
                    nameFromMap = arr[idx];
                } else {
                    nameFromMap = "";
                }
            }
            name = nameFromMap;

            Integer lenVal = (Integer) lens.get(trainId);
            final int lenTemp = lenVal != null ? lenVal : 0;
            final String safeRawDone = (rawDone == null) ? "" : rawDone;
            // The completion flag comes from whether a date was polled, while the stored date is
            // "" when none was found.
            final TrainRecord record = new TrainRecord(trainId, lenTemp, name, safeRawDone, rawDone != null);
            tmpProgramList.add(record);
        }

        // The finished list is copied into a new list before assignment.
        programs = new ArrayList(tmpProgramList);

        Stats stats = new Stats();
        Cursor cursor4;
        // Counts only sessions with mode 0 and length above 10, summing their lengths in the same
        // query.
        String statsSql = "select sum(length) as sm, count(*) as cnt  from ttraindone  where mode = 0 AND length > 10 ";
        cursor4 = db.rawQuery(statsSql, null);
        var count4 = cursor4.getCount();
        // An aggregate query without GROUP BY returns exactly one row, so this branch runs even
        // when no session matches.
        if (count4 > 0) {
            cursor4.moveToFirst();
            stats.count = cursor4.getInt(cursor4.getColumnIndex("cnt"));
            // Integer division by 60 truncates: a summed length of 1530 becomes 25.
            stats.minutes = cursor4.getInt(cursor4.getColumnIndex("sm")) / 60;
        }
        cursor4.close();
        // Weighted score of one point per session plus one per ten minutes: 25 minutes and 3
        // sessions give 2.5 + 3 = 5.5.
        stats.total = stats.minutes / 10.0f + stats.count;
        this.stats = stats;

        // Setting DAY_OF_WEEK to the calendar's first day moves the clone to the start of the same
        // week; with Monday as first day and a Thursday reference, the range becomes Monday
        // through Sunday.
        Calendar cal = (Calendar) this.calendar.clone();
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        Calendar weekEnd = (Calendar) cal.clone();
        weekEnd.add(Calendar.DATE, 6);
        Map weekMap = new LinkedHashMap();
        // BETWEEN is inclusive on both ends, so all seven days are counted, grouped by date so
        // each day appears once.
        Cursor weekCursor = db.rawQuery(ConcatHelper.concat("select strftime('%Y-%m-%d', mdate) as md, count(*) as cn from ttraindone where strftime('%Y-%m-%d', mdate) between '", UiHelper.formatCalendar(cal, DateFormatType.DB_DATEONLY), "' AND '", UiHelper.formatCalendar(weekEnd, DateFormatType.DB_DATEONLY), "' group by strftime('%Y-%m-%d', mdate)"), null);
        try {
            var weekCount = weekCursor.getCount();
            if (weekCount > 0) {
                weekCursor.moveToFirst();
                while (!weekCursor.isAfterLast()) {
                    String day = weekCursor.getString(weekCursor.getColumnIndex("md"));
                    weekMap.put(day, weekCursor.getInt(weekCursor.getColumnIndex("cn")));
                    weekCursor.moveToNext();
                }
            }
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                CloseableHelper.closeFinally(weekCursor, error);
            }
        }
        // Normal path close, reached only when reading did not throw.
        weekCursor.close();
        this.dayCounts = weekMap;
        Map imgMap = new LinkedHashMap();
        // Image ids are loaded only while the handle is still open; otherwise imageIds becomes an
        // empty map.
        if (db.isOpen()) {
            // Filters to the first 24 program ids whose imageId is set and points to another
            // program's image.
            Cursor imgCursor = db.rawQuery("select _id, imageId from ttrain where imageId > 0 AND imageId!=_id AND _id<=24", null);
            var iCount = imgCursor.getCount();
            if (iCount > 0) {
                imgCursor.moveToFirst();
                while (!imgCursor.isAfterLast()) {
                    int id = imgCursor.getInt(imgCursor.getColumnIndex("_id"));
                    imgMap.put(id, imgCursor.getInt(imgCursor.getColumnIndex("imageId")));
                    imgCursor.moveToNext();
                }
            }
            imgCursor.close();
        }

        this.imageIds = imgMap;
    }

    @Override
    public final int getItemCount() {
        return 9;
    }

    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SQLiteDatabase db = this.database;
        // With no usable handle the holder is left as last bound or as freshly inflated.
        if (db == null || !db.isOpen()) return;
        ActivityContext context = this.activity;
        // Feel row: collapsed or expanded chip area, a caption that names the selected chip, and
        // an optional progress block.
        if (position == 0) {
            FeelViewHolder holder2 = (FeelViewHolder) holder;
            TextView text = holder2.text;
            ViewGroup chips = holder2.wishChips;
            ViewGroup chips2 = holder2.chips;
            LinearLayout process = holder2.process;
            ImageView showIcon = holder2.showIcon;
            View shower = holder2.shower;
            // 8 is View.GONE and 0 is View.VISIBLE; the chip area is hidden and the expand icon
            // shown only while collapsed.
            shower.setVisibility(this.feelState == FeelState.HIDDEN ? 8 : 0);
            showIcon.setImageResource(this.feelState == FeelState.HIDDEN ? R.drawable.ic_next : R.drawable.ic_arrow_up);
            int id;
            // Both chip groups are emptied on every bind so rebinding never duplicates chips; when
            // collapsed they stay empty.
            chips2.removeAllViews();
            chips.removeAllViews();
            if (this.feelState != FeelState.HIDDEN) {
                final String[] filters = context.getResources().getStringArray(R.array.filterChips);
                Iterable list = ArrayUtils.asList(filters);
                // Mood chips get ids 1, 2, 3 and so on in array order, so the third mood chip has
                // id 3 and is checked when selectedFilter is 3.
                id = 1;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    String element = (String) it.next();
                    View inflate = this.inflater.inflate(R.layout.chip_selectable, chips2, false);
                    final Chip textView = (Chip) inflate;
                    textView.setText(element);
                    textView.setId(id);
                    textView.setChecked(id == selectedFilter);
                    id++;
                    // Each mood chip gets a listener built with this adapter, the chip and 0; wish
                    // chips below are built the same way with 1.
                    textView.setOnClickListener(new ChipClickListener(this, textView, 0));
                    chips2.addView(textView);
                }

                final String[] wishFilters = context.getResources().getStringArray(R.array.filterChipsWish);
                Iterator it2 = ArrayUtils.asList(wishFilters).iterator();
                // Wish chip ids restart at 101, so the second wish chip has id 102, keeping the
                // two ranges apart in selectedFilter.
                id = 101;
                while (it2.hasNext()) {
                    String element3 = (String) it2.next();
                    View inflate2 = this.inflater.inflate(R.layout.chip_selectable, chips2, false);
                    final Chip textView2 = (Chip) inflate2;
                    textView2.setText(element3);
                    textView2.setId(id);
                    textView2.setChecked(id == selectedFilter);
                    id++;
                    textView2.setOnClickListener(new ChipClickListener(this, textView2, 1));
                    chips.addView(textView2);
                }
            }

            View parent = holder2.parent;
            // Tapping anywhere on the row reaches a listener built with this adapter and 0; the
            // other rows use 1, 2 and 3.
            parent.setOnClickListener(new AdapterClickListener(this, 0));
            int f = this.selectedFilter;
            // A caption naming the chosen chip is shown only when a chip is selected and the area
            // is collapsed; otherwise the default prompt is shown.
            if (f != -1 && this.feelState == FeelState.HIDDEN) {
                String text2;
                if (f == -1) {
                    text2 = context.getString(R.string.hFeelTextv0);
                } else if (f < 100) {
                    final String[] filters = context.getResources().getStringArray(R.array.filterChips);
                    final List list3 = ArrayUtils.asList(filters);
                    final int idx3 = this.selectedFilter - 1;
                    if (idx3 >= 0 && idx3 < list3.size()) {
                        text2 = context.getString(R.string.hFeelTextv2) + "\n'" + list3.get(idx3) + "'";
                    } else {
                        text2 = context.getString(R.string.hFeelTextv0);
                    }
                } else if (f > 100) {
                    final String[] wishFilters2 = context.getResources().getStringArray(R.array.filterChipsWish);
                    final List list3 = ArrayUtils.asList(wishFilters2);
                    final int idx3 = this.selectedFilter - 101;
                    if (idx3 >= 0 && idx3 < list3.size()) {
                        text2 = context.getString(R.string.hFeelWishTextv2) + "\n'" + list3.get(idx3) + "'";
                    } else {
                        text2 = context.getString(R.string.hFeelTextv0);
                    }
                } else {
                    text2 = context.getString(R.string.hFeelTextv0);
                }
                text.setText(text2);
                // While a selection is summarised the icon becomes a close button with its own
                // listener.
                showIcon.setImageResource(R.drawable.ic_close);
                showIcon.setOnClickListener(new AdapterClickListener(this, 1));
                showIcon.setClickable(true);
            } else {
                text.setText(context.getString(R.string.hFeelText));
                // Without a summary the icon has no listener and is not clickable.
                showIcon.setOnClickListener(null);
                showIcon.setClickable(false);
            }

            // PROCESS state: the block is rebuilt from scratch each bind, then the runnable is
            // posted to run 1500 ms later.
            if (feelState == FeelState.PROCESS) {
                process.setVisibility(0);
                process.removeAllViews();
                final View progressView = new ProgressView(context);
                // Sizes are given in dp and converted with the system display density: 36 dp is 72
                // px at density 2.0.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (Resources.getSystem().getDisplayMetrics().density * 36.0F), (int) (36.0F * Resources.getSystem().getDisplayMetrics().density));
                progressView.setLayoutParams(params);
                process.addView(progressView);
                TextView l = new TextView(context);
                ViewGroup.MarginLayoutParams params2 = new LinearLayout.LayoutParams(-2, -2);
                // Top margin of 8 dp separates the caption from the spinner.
                params2.setMargins(0, (int) (8.0F * Resources.getSystem().getDisplayMetrics().density), 0, 0);
                l.setTextAppearance(R.style.Home_Feel);
                l.setText(context.getString(R.string.hFeelProcess));
                l.setLayoutParams(params2);
                process.addView(l);
                ProgressRunnable rr = this.processRunnable;
                handler.postDelayed(rr, 1500L);
                return;
            }

            // Any other state clears and hides the progress block so a recycled row does not keep
            // an old spinner.
            process.removeAllViews();
            process.setVisibility(8);
            return;
        }

        // Programs row: a new layout manager, spacing, adapter and fling helper are set up on each
        // bind.
        if (position == viewTypePrograms) {
            ProgramsViewHolder holder3 = (ProgramsViewHolder) holder;
            RecyclerView rv = holder3.recyclerView;

            NewLM newLm = new NewLM(context);
            rv.setLayoutManager(newLm);
            while (rv.getItemDecorationCount() > 0) {
                rv.f0();
            }
            // Spacing of 40 dp converted with the system density, for example 80 px at density
            // 2.0.
            SpacingDecoration spacing = new SpacingDecoration((int) (40.0F * Resources.getSystem().getDisplayMetrics().density));
            rv.h(spacing);
            // The adapter gets the current image map and selected filter, so changing the filter
            // needs a rebind of this row to take effect.
            ProgramsAdapter programsAdapter = new ProgramsAdapter(context, imageIds, selectedFilter);
            // Events from the inner adapter go to a source built with this adapter, 9 and the
            // inner adapter.
            programsAdapter.listener = new EventSource(this, 9, programsAdapter);
            rv.setAdapter(programsAdapter);
            rv.j0(1073741821);
            // A new helper per bind, so it never equals the listener already installed.
            final FlingHelper flingHelper = new FlingHelper();
            final RecyclerView.OnFlingListener onFlingListener = rv.getOnFlingListener();

            // The new helper is attached only when the list has no fling listener or a FlingHelper
            // one; a previous FlingHelper is given null first, and any other listener type is left
            // in place.
            if (onFlingListener != flingHelper && (onFlingListener == null || onFlingListener instanceof FlingHelper)) {
                Log.d("devuser", "att");
                FlingHelper previous = onFlingListener instanceof FlingHelper ? (FlingHelper) onFlingListener : null;
                if (previous != null) previous.attachToRecyclerView(null);
                flingHelper.attachToRecyclerView(rv);
            }
            // The post runs after the current UI message, when the list has been attached and laid
            // out.
            rv.post(new PostRunnable(rv, 27, flingHelper));
            return;
        }

        // Calendar row: plan title, seven day cells for the current week and the plan's program
        // list.
        if (position == viewTypeCalendar) {
            CalendarViewHolder holder4 = (CalendarViewHolder) holder;
            ScheduleListAdapter schedule = holder4.schedule;
            CalendarBinding binding = holder4.binding;
            ActivePlan plan = this.plan;
            ArrayList programs = this.programs;
            TextView title = binding.title;
            TextView day7Number = binding.day7Number;
            TextView day6Number = binding.day6Number;
            TextView day5Number = binding.day5Number;
            TextView day4Number = binding.day4Number;
            TextView day3Number = binding.day3Number;
            TextView day2Number = binding.day2Number;
            TextView day1Number = binding.day1Number;
            int planId = plan.planId;
            String planTitle;
            // Plan ids 1 through 7 use the plan's own title; any other id shows a fixed string
            // resource.
            if (planId >= 1 && planId <= 7) {
                planTitle = plan.getTitle();
            } else {
                planTitle = ((Context) plan.context).getString(R.string.fh2Tv3);
            }
            title.setText(planTitle);
            HomeAdapter adapter = holder4.adapter;
            // The holder keeps the adapter it was created with, which is this adapter, so these
            // reads see the same calendar and counts that reloadData filled.
            Calendar cal2 = (Calendar) adapter.calendar.clone();
            cal2.set(Calendar.DAY_OF_WEEK, cal2.getFirstDayOfWeek());
            Map dfy = adapter.dayCounts;
            // Seven passes, each for the day in cal2, which advances one day at the end of the
            // loop; the pass index chooses which of the seven cells is filled.
            for (int day = 0; day <= 6; day++) {
                // The key is formatted the same way as in reloadData, so a day with no completions
                // simply has no entry and counts as 0.
                final Integer y = (Integer) dfy.get(UiHelper.formatCalendar(cal2, DateFormatType.DB_DATEONLY));
                final int dayCount = (y != null) ? y : 0;

                if (day == 0) {
                    final TextView day1Name = binding.day1Name;
                    // Two-digit day of month, so the 7th shows as "07".
                    day1Number.setText(String.format("%02d", Arrays.copyOf(new Object[]{cal2.get(Calendar.DAY_OF_MONTH)}, 1)));
                    final ImageView day1Circle = binding.day1Circle;
                    // Short weekday name in the default locale.
                    day1Name.setText(new SimpleDateFormat("EEE").format(cal2.getTime()));
                    // Today's cell is marked selected on all four of its views, letting the
                    // selected state styles highlight it.
                    final boolean isToday = UiHelper.isToday(cal2);
                    binding.day1Layout.setSelected(isToday);
                    day1Circle.setSelected(isToday);
                    day1Number.setSelected(isToday);
                    day1Name.setSelected(isToday);
                    if (!isToday) {
                        // Opacity rises with the day's count: 0 sessions give 0.2, 1 of 3 gives
                        // about 0.47, and 3 of 3 give 1.0.
                        day1Circle.setAlpha((float) dayCount / adapter.dailyRepeatCount * 0.8f + 0.2f);
                    }
                }
                if (day == 1) {
                    TextView day2Name = binding.day2Name;
                    day2Number.setText(String.format("%02d", Arrays.copyOf(new Object[]{cal2.get(Calendar.DAY_OF_MONTH)}, 1)));
                    ImageView day2Circle = binding.day2Circle;
                    day2Name.setText(new SimpleDateFormat("EEE").format(cal2.getTime()));
                    boolean isToday = UiHelper.isToday(cal2);
                    binding.day2Layout.setSelected(isToday);
                    day2Circle.setSelected(isToday);
                    day2Number.setSelected(isToday);
                    day2Name.setSelected(isToday);
                    if (!isToday) {
                        day2Circle.setAlpha((float) dayCount / adapter.dailyRepeatCount * 0.8f + 0.2f);
                    }
                }
                if (day == 2) {
                    TextView day3Name = binding.day3Name;
                    day3Number.setText(String.format("%02d", Arrays.copyOf(new Object[]{cal2.get(Calendar.DAY_OF_MONTH)}, 1)));
                    ImageView day3Circle = binding.day3Circle;
                    day3Name.setText(new SimpleDateFormat("EEE").format(cal2.getTime()));
                    boolean isToday = UiHelper.isToday(cal2);
                    binding.day3Layout.setSelected(isToday);
                    day3Circle.setSelected(isToday);
                    day3Number.setSelected(isToday);
                    day3Name.setSelected(isToday);
                    if (!isToday) {
                        day3Circle.setAlpha((float) dayCount / adapter.dailyRepeatCount * 0.8f + 0.2f);
                    }
                }
                if (day == 3) {
                    TextView day4Name = binding.day4Name;
                    day4Number.setText(String.format("%02d", Arrays.copyOf(new Object[]{cal2.get(Calendar.DAY_OF_MONTH)}, 1)));
                    ImageView day4Circle = binding.day4Circle;
                    day4Name.setText(new SimpleDateFormat("EEE").format(cal2.getTime()));
                    boolean isToday = UiHelper.isToday(cal2);
                    binding.day4Layout.setSelected(isToday);
                    day4Circle.setSelected(isToday);
                    day4Number.setSelected(isToday);
                    day4Name.setSelected(isToday);
                    if (!isToday) {
                        day4Circle.setAlpha((float) dayCount / adapter.dailyRepeatCount * 0.8f + 0.2f);
                    }
                }
                if (day == 4) {
                    TextView day5Name = binding.day5Name;
                    day5Number.setText(String.format("%02d", Arrays.copyOf(new Object[]{cal2.get(Calendar.DAY_OF_MONTH)}, 1)));
                    ImageView day5Circle = binding.day5Circle;
                    day5Name.setText(new SimpleDateFormat("EEE").format(cal2.getTime()));
                    boolean isToday = UiHelper.isToday(cal2);
                    binding.day5Layout.setSelected(isToday);
                    day5Circle.setSelected(isToday);
                    day5Number.setSelected(isToday);
                    day5Name.setSelected(isToday);
                    if (!isToday) {
                        day5Circle.setAlpha((float) dayCount / adapter.dailyRepeatCount * 0.8f + 0.2f);
                    }
                }
                if (day == 5) {
                    TextView day6Name = binding.day6Name;
                    day6Number.setText(String.format("%02d", Arrays.copyOf(new Object[]{cal2.get(Calendar.DAY_OF_MONTH)}, 1)));
                    ImageView day6Circle = binding.day6Circle;
                    day6Name.setText(new SimpleDateFormat("EEE").format(cal2.getTime()));
                    boolean isToday = UiHelper.isToday(cal2);
                    binding.day6Layout.setSelected(isToday);
                    day6Circle.setSelected(isToday);
                    day6Number.setSelected(isToday);
                    day6Name.setSelected(isToday);
                    if (!isToday) {
                        day6Circle.setAlpha((float) dayCount / adapter.dailyRepeatCount * 0.8f + 0.2f);
                    }
                }
                if (day == 6) {
                    TextView day7Name = binding.day7Name;
                    day7Number.setText(String.format("%02d", Arrays.copyOf(new Object[]{cal2.get(Calendar.DAY_OF_MONTH)}, 1)));
                    ImageView day7Circle = binding.day7Circle;
                    day7Name.setText(new SimpleDateFormat("EEE").format(cal2.getTime()));
                    boolean isToday = UiHelper.isToday(cal2);
                    binding.day7Layout.setSelected(isToday);
                    day7Circle.setSelected(isToday);
                    day7Number.setSelected(isToday);
                    day7Name.setSelected(isToday);
                    if (!isToday) {
                        day7Circle.setAlpha((float) dayCount / adapter.dailyRepeatCount * 0.8f + 0.2f);
                    }
                }
                cal2.add(Calendar.DATE, 1);
            }

            // The program list view is passed only when the plan has started, otherwise null.
            holder4.indicator.show(plan.isStarted() ? binding.programsList : null);

            // The schedule adapter's list is replaced in place with the current programs, then
            // refreshed as a whole.
            ArrayList items = schedule.items;
            items.clear();
            items.addAll(programs);
            schedule.notifyDataSetChanged();
            // The add button appears only for a started plan, and the "none" text only for a
            // started plan with no scheduled programs.
            binding.addButton.setVisibility(plan.isStarted() ? 0 : 8);
            int noneVisibility = plan.isStarted() && schedule.items.size() == 0 ? 0 : 8;
            binding.programsNone.setVisibility(noneVisibility);
            return;
        }

        // Ads row: whether to show it is decided by AdUtils from the context and the row's ad
        // view.
        if (position == viewTypeAds) {
            boolean shouldShowAds = AdUtils.shouldShowAds(context, ((AdsViewHolder) holder).adView);
            View itemView = holder.itemView;
            if (shouldShowAds) {
                itemView.setVisibility(View.VISIBLE);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height for the visible row.
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                return;
            }
            itemView.setVisibility(View.GONE);
            // A hidden row also gets 0 by 0 layout params so it takes no space in the list.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            return;
        }

        // Statistics row: session count, minutes with a short unit suffix, and the weighted total
        // to one decimal place.
        if (position == viewTypeStatistics) {
            StatisticsBinding statBinding = ((StatisticsViewHolder) holder).binding;
            ((TextView) statBinding.count).setText(String.valueOf(this.stats.count));
            ((TextView) statBinding.minutes).setText(this.stats.minutes + context.getString(R.string.minShort));
            ((TextView) statBinding.average).setText(String.format("%.1f", Arrays.copyOf(new Object[]{this.stats.total}, 1)));
            return;
        }

        // Info row: rebuilt each bind with a vertical divider and a new adapter whose listener is
        // built with that adapter, 8 and this adapter.
        if (position == viewTypeInfo) {
            InfoViewHolder infoHolder = (InfoViewHolder) holder;
            RecyclerView infoRv = infoHolder.recyclerView;

            DividerDecoration dividerDecoration = new DividerDecoration(context, 0);
            // The divider keeps its own default when the drawable cannot be loaded.
            Drawable loadedDrawable = DrawableLoader.load(context, R.drawable.list_divider_vertical_16);
            if (loadedDrawable != null) {
                dividerDecoration.drawable = loadedDrawable;
            }

            while (infoRv.getItemDecorationCount() > 0) {
                infoRv.f0();
            }
            infoRv.h(dividerDecoration);
            InfoAdapter infoAdapter = new InfoAdapter(context);
            infoAdapter.listener = new TaskRecord(infoAdapter, 8, this);
            infoRv.setAdapter(infoAdapter);
            return;
        }

        // Tip row: a tip is requested on every bind and its text shown; the pro block depends on
        // the pro flag and tipVisible.
        if (position == viewTypeTip) {
            final TipBinding tipBinding2 = ((TipViewHolder) holder).binding;
            final TipInfo tip = new TipAdapterBridge(context).nextTip(false);
            TextView tipText = (TextView) tipBinding2.tip;
            View divider = (View) tipBinding2.divider;
            View pro = (LinearLayout) tipBinding2.pro;
            tipText.setText(tip.text);
            ((LinearLayout) tipBinding2.root).setOnClickListener(new AdapterClickListener(this, 2));
            // Pro users never see the divider or pro block, whatever tipVisible holds.
            if (this.proVersionEnabled) {
                divider.setVisibility(8);
                pro.setVisibility(8);
                return;
            }
            if (this.tipVisible) {
                divider.setVisibility(0);
                pro.setVisibility(0);
                return;
            }
            divider.setVisibility(8);
            pro.setVisibility(8);
            return;
        }
        // Access row: same divider setup as the info row, with a multi-type adapter whose payload
        // is built with 24 and this adapter.
        if (position == viewTypeAccess) {
            AccessViewHolder holder6 = (AccessViewHolder) holder;
            RecyclerView accessRv = holder6.recyclerView;
            DividerDecoration dd = new DividerDecoration(context, 0);
            Drawable d = DrawableLoader.load(context, R.drawable.list_divider_vertical_16);
            if (d != null) {
                dd.drawable = d;
            }

            while (accessRv.getItemDecorationCount() > 0) {
                accessRv.f0();
            }

            accessRv.h(dd);
            MultiTypeAdapter accessAdapter = new MultiTypeAdapter(context);
            accessAdapter.payload = new TypedHolder(24, this);
            accessRv.setAdapter(accessAdapter);
            return;
        }
        // Premium row: hidden and collapsed to 0 by 0 for pro users; otherwise shown full width
        // with a listener built with this adapter and 3.
        if (position == viewTypePremium) {
            View itemView = holder.itemView;
            if (proVersionEnabled) {
                itemView.setVisibility(View.GONE);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                return;
            }
            itemView.setVisibility(View.VISIBLE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            ((PremiumViewHolder) holder).parent.setOnClickListener(new AdapterClickListener(this, 3));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ActivityContext context = this.activity;
        // Feel row views are looked up directly and stored on the holder; the mood ChipGroup is
        // stored as chips and the wish ChipGroup as wishChips.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.home_feel, parent, false);
            FeelViewHolder holder = new FeelViewHolder(inflate);
            TextView text = inflate.findViewById(R.id.hFeelText);
            holder.text = text;
            LinearLayout process = inflate.findViewById(R.id.hFeelProcess);
            holder.process = process;
            ChipGroup chips = inflate.findViewById(R.id.hFeelChips);
            holder.chips = chips;
            ImageView showIcon = inflate.findViewById(R.id.hFeelShow);
            holder.showIcon = showIcon;
            LinearLayout shower = inflate.findViewById(R.id.hFeelShower);
            holder.shower = shower;
            ConstraintLayout parentView = inflate.findViewById(R.id.hFeelParent);
            holder.parent = parentView;
            TextView wishText = inflate.findViewById(R.id.hFeelWishText);
            ChipGroup wishChips = inflate.findViewById(R.id.hFeelChipsWish);
            holder.wishChips = wishChips;
            return holder;
        }

        if (viewType == viewTypePrograms) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.home_programs, parent, false);
            ProgramsViewHolder holder = new ProgramsViewHolder(inflate);
            RecyclerView recyclerView = inflate.findViewById(R.id.fh1RV);
            holder.recyclerView = recyclerView;
            return holder;
        }

        // Each of the 34 lookups first stores the id it is about to search, so when one returns
        // null the id left in the variable names the missing view.
        if (viewType == viewTypeCalendar) {
            View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_calendar, parent, false);
            int id = R.id.aHomeCal1;
            ConstraintLayout day1Layout = (ConstraintLayout) ViewFinder.findView(R.id.aHomeCal1, inflate2);
            if (day1Layout != null) {
                id = R.id.aHomeCal1Circle;
                ImageView day1Circle = (ImageView) ViewFinder.findView(R.id.aHomeCal1Circle, inflate2);
                if (day1Circle != null) {
                    id = R.id.aHomeCal1Day;
                    TextView day1Name = (TextView) ViewFinder.findView(R.id.aHomeCal1Day, inflate2);
                    if (day1Name != null) {
                        id = R.id.aHomeCal1Text;
                        TextView day1Number = (TextView) ViewFinder.findView(R.id.aHomeCal1Text, inflate2);
                        if (day1Number != null) {
                            id = R.id.aHomeCal2;
                            ConstraintLayout day2Layout = (ConstraintLayout) ViewFinder.findView(R.id.aHomeCal2, inflate2);
                            if (day2Layout != null) {
                                id = R.id.aHomeCal2Circle;
                                ImageView day2Circle = (ImageView) ViewFinder.findView(R.id.aHomeCal2Circle, inflate2);
                                if (day2Circle != null) {
                                    id = R.id.aHomeCal2Day;
                                    TextView day2Name = (TextView) ViewFinder.findView(R.id.aHomeCal2Day, inflate2);
                                    if (day2Name != null) {
                                        id = R.id.aHomeCal2Text;
                                        TextView day2Number = (TextView) ViewFinder.findView(R.id.aHomeCal2Text, inflate2);
                                        if (day2Number != null) {
                                            id = R.id.aHomeCal3;
                                            ConstraintLayout day3Layout = (ConstraintLayout) ViewFinder.findView(R.id.aHomeCal3, inflate2);
                                            if (day3Layout != null) {
                                                id = R.id.aHomeCal3Circle;
                                                ImageView day3Circle = (ImageView) ViewFinder.findView(R.id.aHomeCal3Circle, inflate2);
                                                if (day3Circle != null) {
                                                    id = R.id.aHomeCal3Day;
                                                    TextView day3Name = (TextView) ViewFinder.findView(R.id.aHomeCal3Day, inflate2);
                                                    if (day3Name != null) {
                                                        id = R.id.aHomeCal3Text;
                                                        TextView day3Number = (TextView) ViewFinder.findView(R.id.aHomeCal3Text, inflate2);
                                                        if (day3Number != null) {
                                                            id = R.id.aHomeCal4;
                                                            ConstraintLayout day4Layout = (ConstraintLayout) ViewFinder.findView(R.id.aHomeCal4, inflate2);
                                                            if (day4Layout != null) {
                                                                id = R.id.aHomeCal4Circle;
                                                                ImageView day4Circle = (ImageView) ViewFinder.findView(R.id.aHomeCal4Circle, inflate2);
                                                                if (day4Circle != null) {
                                                                    id = R.id.aHomeCal4Day;
                                                                    TextView day4Name = (TextView) ViewFinder.findView(R.id.aHomeCal4Day, inflate2);
                                                                    if (day4Name != null) {
                                                                        id = R.id.aHomeCal4Text;
                                                                        TextView day4Number = (TextView) ViewFinder.findView(R.id.aHomeCal4Text, inflate2);
                                                                        if (day4Number != null) {
                                                                            id = R.id.aHomeCal5;
                                                                            ConstraintLayout day5Layout = (ConstraintLayout) ViewFinder.findView(R.id.aHomeCal5, inflate2);
                                                                            if (day5Layout != null) {
                                                                                id = R.id.aHomeCal5Circle;
                                                                                ImageView day5Circle = (ImageView) ViewFinder.findView(R.id.aHomeCal5Circle, inflate2);
                                                                                if (day5Circle != null) {
                                                                                    id = R.id.aHomeCal5Day;
                                                                                    TextView day5Name = (TextView) ViewFinder.findView(R.id.aHomeCal5Day, inflate2);
                                                                                    if (day5Name != null) {
                                                                                        id = R.id.aHomeCal5Text;
                                                                                        TextView day5Number = (TextView) ViewFinder.findView(R.id.aHomeCal5Text, inflate2);
                                                                                        if (day5Number != null) {
                                                                                            id = R.id.aHomeCal6;
                                                                                            ConstraintLayout day6Layout = (ConstraintLayout) ViewFinder.findView(R.id.aHomeCal6, inflate2);
                                                                                            if (day6Layout != null) {
                                                                                                id = R.id.aHomeCal6Circle;
                                                                                                ImageView day6Circle = (ImageView) ViewFinder.findView(R.id.aHomeCal6Circle, inflate2);
                                                                                                if (day6Circle != null) {
                                                                                                    id = R.id.aHomeCal6Day;
                                                                                                    TextView day6Name = (TextView) ViewFinder.findView(R.id.aHomeCal6Day, inflate2);
                                                                                                    if (day6Name != null) {
                                                                                                        id = R.id.aHomeCal6Text;
                                                                                                        TextView day6Number = (TextView) ViewFinder.findView(R.id.aHomeCal6Text, inflate2);
                                                                                                        if (day6Number != null) {
                                                                                                            id = R.id.aHomeCal7;
                                                                                                            ConstraintLayout day7Layout = (ConstraintLayout) ViewFinder.findView(R.id.aHomeCal7, inflate2);
                                                                                                            if (day7Layout != null) {
                                                                                                                id = R.id.aHomeCal7Circle;
                                                                                                                ImageView day7Circle = (ImageView) ViewFinder.findView(R.id.aHomeCal7Circle, inflate2);
                                                                                                                if (day7Circle != null) {
                                                                                                                    id = R.id.aHomeCal7Day;
                                                                                                                    TextView day7Name = (TextView) ViewFinder.findView(R.id.aHomeCal7Day, inflate2);
                                                                                                                    if (day7Name != null) {
                                                                                                                        id = R.id.aHomeCal7Text;
                                                                                                                        TextView day7Number = (TextView) ViewFinder.findView(R.id.aHomeCal7Text, inflate2);
                                                                                                                        if (day7Number != null) {
                                                                                                                            id = R.id.fh2Add;
                                                                                                                            ImageView addButton = (ImageView) ViewFinder.findView(R.id.fh2Add, inflate2);
                                                                                                                            if (addButton != null) {
                                                                                                                                id = R.id.fh2Cal;
                                                                                                                                ConstraintLayout calLayout = (ConstraintLayout) ViewFinder.findView(R.id.fh2Cal, inflate2);
                                                                                                                                if (calLayout != null) {
                                                                                                                                    id = R.id.fh2Edit;
                                                                                                                                    ImageView editButton = (ImageView) ViewFinder.findView(R.id.fh2Edit, inflate2);
                                                                                                                                    if (editButton != null) {
                                                                                                                                        id = R.id.fh2Programs;
                                                                                                                                        RecyclerView programsList = (RecyclerView) ViewFinder.findView(R.id.fh2Programs, inflate2);
                                                                                                                                        if (programsList != null) {
                                                                                                                                            id = R.id.fh2ProgramsNone;
                                                                                                                                            TextView programsNone = (TextView) ViewFinder.findView(R.id.fh2ProgramsNone, inflate2);
                                                                                                                                            if (programsNone != null) {
                                                                                                                                                id = R.id.fh2T;
                                                                                                                                                MaterialTextView title = (MaterialTextView) ViewFinder.findView(R.id.fh2T, inflate2);
                                                                                                                                                if (title != null) {
                                                                                                                                                    // The holder gets this adapter, which the calendar
                                                                                                                                                    // bind later reads its calendar and day counts from.
                                                                                                                                                    return new CalendarViewHolder(this, new CalendarBinding((ConstraintLayout) inflate2, day1Layout, day1Circle, day1Name, day1Number, day2Layout, day2Circle, day2Name, day2Number, day3Layout, day3Circle, day3Name, day3Number, day4Layout, day4Circle, day4Name, day4Number, day5Layout, day5Circle, day5Name, day5Number, day6Layout, day6Circle, day6Name, day6Number, day7Layout, day7Circle, day7Name, day7Number, addButton, editButton, programsList, programsNone, title));
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; the message uses the resource name of the
            // id that failed, and no holder is returned.
            io.sentry.android.core.n0.g("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(id)));
            return null;
        }

        // Tip row: four required views are checked in the same way, with id tracking the one being
        // looked up.
        if (viewType == viewTypeTip) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_tip, parent, false);
            int id = R.id.fhmtDivider;
            View divider = ViewFinder.findView(R.id.fhmtDivider, inflate);
            if (divider != null) {
                id = R.id.fhmtPro;
                LinearLayout pro = (LinearLayout) ViewFinder.findView(R.id.fhmtPro, inflate);
                if (pro != null) {
                    id = R.id.fhmtTip;
                    TextView tip = (TextView) ViewFinder.findView(R.id.fhmtTip, inflate);
                    if (tip != null) {
                        id = R.id.fhmtTitle;
                        MaterialTextView title = (MaterialTextView) ViewFinder.findView(R.id.fhmtTitle, inflate);
                        if (title != null) {
                            Object companion = TipBinding.Companion;
                            TipBinding tipBinding = new TipBinding((LinearLayout) inflate, divider, pro, tip, 6);
                            return new TipViewHolder(tipBinding);
                        }
                    }
                }
            }
            // Reached only when one of the four tip lookups returned null.
            io.sentry.android.core.n0.g("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            return null;
        }

        // Statistics row: six required views are checked, and the root plus the three number views
        // go into the binding.
        if (viewType == viewTypeStatistics) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_statistics, parent, false);
            int id = R.id.hStatBlock1;
            ConstraintLayout statBlock1 = (ConstraintLayout) ViewFinder.findView(R.id.hStatBlock1, inflate);
            if (statBlock1 != null) {
                id = R.id.hStatBlock1Num;
                TextView block1Num = (TextView) ViewFinder.findView(R.id.hStatBlock1Num, inflate);
                if (block1Num != null) {
                    id = R.id.hStatBlock2;
                    ConstraintLayout statBlock2 = (ConstraintLayout) ViewFinder.findView(R.id.hStatBlock2, inflate);
                    if (statBlock2 != null) {
                        id = R.id.hStatBlock2Num;
                        TextView block2Num = (TextView) ViewFinder.findView(R.id.hStatBlock2Num, inflate);
                        if (block2Num != null) {
                            id = R.id.hStatBlock3Num;
                            TextView block3Num = (TextView) ViewFinder.findView(R.id.hStatBlock3Num, inflate);
                            if (block3Num != null) {
                                id = R.id.hStatTitle;
                                TextView title = (TextView) ViewFinder.findView(R.id.hStatTitle, inflate);
                                if (title != null) {
                                    return new StatisticsViewHolder(new StatisticsBinding((LinearLayout) inflate, block1Num, block2Num, block3Num));
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the six statistics lookups returned null.
            io.sentry.android.core.n0.g("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            return null;
        }

        // Ads row: the native ad view is stored on the holder for the ads decision made while
        // binding.
        if (viewType == viewTypeAds) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.ads_native_home, parent, false);
            AdsViewHolder holder = new AdsViewHolder(inflate);
            NativeAdViewNewsFeed adView = inflate.findViewById(R.id.fhAds);
            holder.adView = adView;
            return holder;
        }

        if (viewType == viewTypeAccess) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.home_access, parent, false);
            AccessViewHolder holder = new AccessViewHolder(inflate);
            RecyclerView recyclerView = inflate.findViewById(R.id.fhfaRV);
            holder.recyclerView = recyclerView;
            return holder;
        }

        if (viewType == viewTypeInfo) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.home_info, parent, false);
            InfoViewHolder holder = new InfoViewHolder(inflate);
            RecyclerView recyclerView = inflate.findViewById(R.id.fhInfoRV);
            holder.recyclerView = recyclerView;
            return holder;
        }

        // Only view type 8, the premium row, reaches here, because types 0 through 7 each return
        // in a branch above.
        View inflate = LayoutInflater.from(context).inflate(R.layout.home_premium, parent, false);
        PremiumViewHolder holder = new PremiumViewHolder(inflate);
        ConstraintLayout parentView = inflate.findViewById(R.id.hpParent);
        holder.parent = parentView;
        return holder;
    }
}
