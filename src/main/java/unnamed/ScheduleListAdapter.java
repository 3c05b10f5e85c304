/*
 * RecyclerView adapter that renders one of two row layouts. The layout is chosen once by which
 * constructor ran and stored in viewType, not decided per position. Mode 0 works on a copy of a
 * default list and shows TrainRecord rows with a tinted rounded background, an image loaded by
 * Glide, a time or duration, and a done or play icon. Mode 1 shows the caller's ProgressStatItem
 * rows with a total time and four derived figures in an expandable section. onCreateViewHolder and
 * onBindViewHolder must agree on the mode, because binding casts the holder and the items to the
 * types that mode creates.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import taltelin.breathing.prana.meditate.R;

public final class ScheduleListAdapter extends RecyclerView.Adapter {
    public final Activity activity;

    /**
     * Raw list whose element type depends on the mode: TrainRecord in mode 0 and ProgressStatItem
     * in mode 1.
     */
    public final ArrayList items;

    public final int viewType;

    public ScheduleListAdapter(ActivityContext activity) {
        this.viewType = 0;
        this.activity = activity;
        // Copies DefaultItems.LIST, so changes to this adapter's list leave the shared default
        // untouched.
        this.items = new ArrayList<>(DefaultItems.LIST);
    }

    public ScheduleListAdapter(ActivityContext activity, ArrayList items) {
        this.viewType = 1;
        this.activity = activity;
        // Keeps the caller's list by reference, so the caller's later edits appear here once the
        // adapter is notified.
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the list size; the switch only mirrors the structure of the other
        // methods.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                CalendarDoViewHolder vh = (CalendarDoViewHolder) holder;
                GradientDrawable shape = new GradientDrawable();
                // Shape 0 is GradientDrawable.RECTANGLE, so the rounded corners come only from the
                // radius set below.
                shape.setShape(0);
                // Converts 16dp to pixels using the system display density; at density 2.0 this
                // gives 32px, which is truncated to an int before it is applied.
                float f = 16f * Resources.getSystem().getDisplayMetrics().density;
                shape.setCornerRadius((int) f);
                shape.setColor(Color.parseColor(StringUtils.colorForKey(((TrainRecord) this.items.get(position)).key)));
                // Alpha 50 out of 255, about 20% opacity, turns the record's color into a faint
                // tint.
                shape.setAlpha(50);
                ((ImageView) vh.views.background).setBackground(shape);
                ((TextView) vh.views.name).setText(((TrainRecord) this.items.get(position)).name);
                ImageView imageView = (ImageView) vh.views.image;
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(imageView);
                requestManager.load(StringUtils.imageForKey(this.activity, ((TrainRecord) this.items.get(position)).key)).into(imageView);
                // An empty startTime selects a duration display. With integer seconds, 60 *
                // (seconds / 60) drops the leftover seconds, so 125 is shown as 120. Otherwise
                // startTime is parsed and shown as a time of day.
                if (((TrainRecord) this.items.get(position)).startTime.length() == 0)
                    ((TextView) vh.views.time)
                            .setText(UiHelper.formatDurationLong(this.activity, 60 * (((TrainRecord) this.items.get(position)).seconds / 60)));
                else
                    ((TextView) vh.views.time)
                            .setText(UiHelper.formatCalendar(UiHelper.parseDateOrNow(((TrainRecord) this.items.get(position)).startTime), DateFormatType.SHOW_TIME));
                ((ImageView) vh.views.action)
                        .setImageResource(((TrainRecord) this.items.get(position)).done ? R.drawable.list_cal_do_done : R.drawable.list_cal_do_play);
                ((ConstraintLayout) vh.views.layout)
                        .setOnClickListener(new ClickHandler(vh, 6, this));
                return;
            default:
                ProgressStatViewHolder holder2 = (ProgressStatViewHolder) holder;
                ProgressStatItem fitem = (ProgressStatItem) this.items.get(position);
                holder2.name.setText(fitem.title);
                holder2.time.setText(UiHelper.formatDurationShort(this.activity, fitem.seconds));
                // Visibility 0 is View.VISIBLE, so a section that is already expanded keeps the up
                // arrow when the row is rebound.
                holder2.more.setImageResource(holder2.addingLayout.getVisibility() == 0 ? R.drawable.ic_arrow_up : R.drawable.ic_next);
                holder2.parent.setOnClickListener(new AchievementClickListener(19, holder2));
                holder2.adding1.setText(String.valueOf(fitem.addingOne));
                // Shows 60 divided by the average seconds per count. A zero count or a zero
                // average gives 0 instead of dividing by zero. For example, seconds 120 and count
                // 4 give an average of 30, and 60 / 30 = 2.
                holder2.adding2.setText(UiHelper.formatFloat(fitem.count == 0 ? 0 : fitem.seconds / fitem.count == 0 ? 0f : 60f / (fitem.count == 0 ? 0 : fitem.seconds / fitem.count)));
                // The same average as above, with 0 shown for a zero count.
                holder2.adding3.setText(String.valueOf(fitem.count == 0 ? 0 : fitem.seconds / fitem.count));
                holder2.adding4.setText(String.valueOf(fitem.count));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                // Child views are looked up in the order action, background, image, name, time.
                // missingId is moved forward before each lookup, so it always holds the id of the
                // first one not found.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cal_do_item, parent, false);
                int missingId = R.id.listCalDoAction;
                ImageView action = (ImageView) ViewLookup.findChildViewById(R.id.listCalDoAction, itemView);
                if (action != null) {
                    missingId = R.id.listCalDoBg;
                    ImageView background = (ImageView) ViewLookup.findChildViewById(R.id.listCalDoBg, itemView);
                    if (background != null) {
                        missingId = R.id.listCalDoImg;
                        ImageView image = (ImageView) ViewLookup.findChildViewById(R.id.listCalDoImg, itemView);
                        if (image != null) {
                            missingId = R.id.listCalDoName;
                            TextView name = (TextView) ViewLookup.findChildViewById(R.id.listCalDoName, itemView);
                            if (name != null) {
                                missingId = R.id.listCalDoTime;
                                TextView time = (TextView) ViewLookup.findChildViewById(R.id.listCalDoTime, itemView);
                                if (time != null) {
                                    // The inflated root itself is cast to ConstraintLayout, so the
                                    // layout's root element must be of that type.
                                    ConstraintLayout layout = (ConstraintLayout) itemView;
                                    RecordViews binding = new RecordViews();
                                    binding.layout = layout;
                                    binding.action = action;
                                    binding.background = background;
                                    binding.image = image;
                                    binding.name = name;
                                    binding.time = time;
                                    return new CalendarDoViewHolder(binding);
                                }
                            }
                        }
                    }
                }
                // Reports the first required child view that could not be found.
                io.sentry.android.core.n0.g("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(missingId)));
                return null;
            default:
                // Mode 1 inflates with the activity rather than the parent's context, and its
                // lookups are not null-checked. Every id listed below must therefore exist in this
                // layout, because binding dereferences each field.
                View view = LayoutInflater.from(this.activity)
                        .inflate(R.layout.progress_progress_stat_list, parent, false);
                ProgressStatViewHolder holder = new ProgressStatViewHolder(Objects.requireNonNull(view));
                View viewById = view.findViewById(R.id.ppslName);
                holder.name = (TextView) viewById;
                View viewById2 = view.findViewById(R.id.ppslTime);
                holder.time = (TextView) viewById2;
                View viewById3 = view.findViewById(R.id.ppslParent);
                holder.parent = (ConstraintLayout) viewById3;
                View viewById4 = view.findViewById(R.id.ppslAddingL);
                holder.addingLayout = (ConstraintLayout) viewById4;
                View viewById5 = view.findViewById(R.id.ppslAdding1);
                holder.adding1 = (TextView) viewById5;
                View viewById6 = view.findViewById(R.id.ppslAdding2);
                holder.adding2 = (TextView) viewById6;
                View viewById7 = view.findViewById(R.id.ppslAdding3);
                holder.adding3 = (TextView) viewById7;
                View viewById8 = view.findViewById(R.id.ppslAdding4);
                holder.adding4 = (TextView) viewById8;
                View viewById9 = view.findViewById(R.id.ppslMore);
                holder.more = (ImageView) viewById9;
                return holder;
        }
    }
}
