/*
 * Feeds a RecyclerView with one of three item sets: lines from the aboutTexts array, three home
 * cards, or eight plan rows. The constructor that runs picks the set and stores it in mode.
 * getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder each switch on mode, and
 * they cast the stored activity and holders to match it, so the activity type, payload type and
 * mode must agree. In the card set, getItemViewType returns the position so that
 * onCreateViewHolder can inflate a different layout for each card. Card binds read counters from
 * the "mypref" preferences, while plan binds build an ActivePlan per position and attach one
 * ClickHandler to the whole row.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import taltelin.breathing.prana.meditate.AboutActivity;
import taltelin.breathing.prana.meditate.PlansActivity;
import taltelin.breathing.prana.meditate.R;

/**
 * Adapter that shows the about texts, the home access cards or the plan list,
 * depending on the constructor used.
 * */
public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Host activity. Its runtime type must suit mode, since the code casts it to AboutActivity in
     * mode 0 and to PlansActivity in mode 2, and mode 1 reads shared preferences from it.
     */
    public final Activity activity;
    /**
     * Mode-specific data: the String[] of about texts in mode 0, the MultiCallbackHolder in mode
     * 2, and null in mode 1.
     */
    public Object payload;
    // 0 = about texts, 1 = home access cards, 2 = plans
    public final int mode;

    /**
     * Mode 0 reads the aboutTexts array once, here, so the list length is fixed when the adapter
     * is built.
     */
    public MultiTypeAdapter(AboutActivity activity) {
        mode = 0;
        this.activity = activity;

        String[] aboutTexts = activity.getResources().getStringArray(R.array.aboutTexts);
        payload = aboutTexts;
    }

    /**
     * Mode 1 needs no payload, because each card reads its value when it is bound.
     */
    public MultiTypeAdapter(ActivityContext activity) {
        mode = 1;
        this.activity = activity;
    }

    /**
     * Mode 2 stores the holder as payload, while every plan row is rebuilt from its position on
     * each bind.
     */
    public MultiTypeAdapter(PlansActivity activity, MultiCallbackHolder payload) {
        mode = 2;

        this.activity = activity;

        this.payload = payload;
    }

    @Override
    public final int getItemCount() {
        // Mode 0 counts the array, so an empty aboutTexts gives an empty list. Mode 1 has three
        // fixed cards, and every other mode shows eight plan rows at positions 0 to 7.
        switch (mode) {
            case 0:
                return ((String[]) payload).length;
            case 1:
                return 3;
            default:
                return 8;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Each cast below relies on onCreateViewHolder having made the holder for this same mode
        // and view type.
        switch (mode) {
            case 0:
                AboutViewHolder aboutViewHolder = (AboutViewHolder) viewHolder;
                String anInt = ((String[]) payload)[position];
                // Appends a semicolon to each entry, so "Breathe" is shown as "Breathe;".
                aboutViewHolder.text.setText(anInt + ";");
                return;
            case 1:
                switch (position) {
                    case 0:
                        HealthViewHolder healthViewHolder = (HealthViewHolder) viewHolder;
                        // Reads the saved level from private "mypref" preferences (0 is
                        // MODE_PRIVATE), with 1 as the default when it is unset. %02d pads the
                        // value, so level 3 shows as "03/10".
                        int intPoint = activity.getSharedPreferences("mypref", 0)
                                    .getInt("setLevelSaver", 1);
                        healthViewHolder.text.setText(String.format("%02d", new Object[]{
                                Integer.valueOf(intPoint)}) + "/" + 10);
                        return;
                    case 1:
                        AchViewHolder rvHolder = (AchViewHolder) viewHolder;
                        // Uses the same pattern for the completed-achievement count, again
                        // defaulting to 1, so 12 shows as "12/29".
                        intPoint = activity.getSharedPreferences("mypref", 0)
                                    .getInt("setAchCompletedCount", 1);
                        rvHolder.text.setText(String.format("%02d", new Object[]{
                                Integer.valueOf(intPoint)}) + "/" + 29);
                        return;
                    case 2:
                        LegendViewHolder legendViewHolder = (LegendViewHolder) viewHolder;
                        // Takes the days since the stored first-start time and adds one so the
                        // first day counts as day 1. An elapsed value of 4 shows "05/" followed by
                        // the days string.
                        intPoint = HomeActivity.getElapsedSince(activity, "registerFirstAppStartTime", DurationUnit.days);
                        legendViewHolder.text.setText(String.format("%02d", new Object[]{
                                Integer.valueOf(intPoint+1)}) + "/" + activity.getString(R.string.days));
                        return;
                    // Never reached by a normal bind, since this mode reports only three items.
                    default:
                        return;
                }
            default:
                PlanItemViewHolder rvHolder = (PlanItemViewHolder) viewHolder;

                // This cast holds only for the mode 2 constructor, which takes a PlansActivity.
                final PlansActivity activity = (PlansActivity) this.activity;
                // Plans are numbered from 1, so position 0 binds plan 1 and position 7 binds plan
                // 8.
                final ActivePlan plan = new ActivePlan(activity, position + 1);
                // One handler serves the whole row. It is attached to the root, the scroll view
                // and all four images, so a tap on any of them reaches it.
                ClickHandler clickHandler = new ClickHandler(plan, 10, this);

                ConstraintLayout constraintLayout = (ConstraintLayout) rvHolder.binding.root;
                ImageView plan1 = (ImageView) rvHolder.binding.plan1;
                ImageView plan2 = (ImageView) rvHolder.binding.plan2;
                ImageView plan3 = (ImageView) rvHolder.binding.plan3;
                ImageView pro = (ImageView) rvHolder.binding.pro;
                TextView text = (TextView) rvHolder.binding.text;
                ImageView plan4 = (ImageView) rvHolder.binding.plan4;
                constraintLayout.setOnClickListener(clickHandler);

                HorizontalScrollView plansScroll = (HorizontalScrollView) rvHolder.binding.plansScroll;
                plansScroll.setOnClickListener(clickHandler);

                TextView title = (TextView) rvHolder.binding.title;
                // the last item is the personal plan
                if (position == 7) {
                    title.setText(plan.getTitle());
                    text.setText(plan.getSubtitle());
                    pro.setVisibility(plan.isLocked() ? 8: View.VISIBLE);
                    // The list starts with plan4, so image slots fill from plan4 toward plan1.
                    List<ImageView> imgViews = ArrayUtils.asList(new ImageView[]{plan4, plan3, plan2, plan1});
                    // Every slot is hidden first because a recycled row keeps the visibility set
                    // for its previous plan. The personal row then shows only plan4, with the
                    // plan_personal drawable.
                    for (ImageView iv : imgViews) iv.setVisibility(View.GONE);
                    plan4.setVisibility(View.VISIBLE);
                        Glide.with(plan4).load(R.drawable.plan_personal).into(plan4);
                    for (ImageView iv : imgViews) iv.setOnClickListener(clickHandler);
                } else {
                    final List<Integer> planIds = plan.getImageIds();
                    title.setText(plan.getTitle());
                    text.setText(plan.getSubtitle());
                    pro.setVisibility(plan.isLocked() ? 8: View.VISIBLE);
                    final List<ImageView> imgViews = ArrayUtils.asList(new ImageView[]{plan4, plan3, plan2, plan1});
                    for (ImageView iv : imgViews) iv.setVisibility(View.GONE);
                    // Shows one slot per image id, in order. With ids [3, 7], plan4 gets pr3 and
                    // plan3 gets pr7, while plan2 and plan1 stay hidden. There are only four
                    // slots, so getImageIds must return at most four ids or get(i) throws.
                    for (int i=0; i<planIds.size(); i++){
                        imgViews.get(i).setVisibility(View.VISIBLE);
                        int imageRes;
                        // Ids 1 to 24 map to pr1 through pr24, and any other id, such as 0 or 25,
                        // falls back to pr_pers.
                        switch (planIds.get(i).intValue()) {
                            case 1: imageRes = R.drawable.pr1; break;
                            case 2: imageRes = R.drawable.pr2; break;
                            case 3: imageRes = R.drawable.pr3; break;
                            case 4: imageRes = R.drawable.pr4; break;
                            case 5: imageRes = R.drawable.pr5; break;
                            case 6: imageRes = R.drawable.pr6; break;
                            case 7: imageRes = R.drawable.pr7; break;
                            case 8: imageRes = R.drawable.pr8; break;
                            case 9: imageRes = R.drawable.pr9; break;
                            case 10: imageRes = R.drawable.pr10; break;
                            case 11: imageRes = R.drawable.pr11; break;
                            case 12: imageRes = R.drawable.pr12; break;
                            case 13: imageRes = R.drawable.pr13; break;
                            case 14: imageRes = R.drawable.pr14; break;
                            case 15: imageRes = R.drawable.pr15; break;
                            case 16: imageRes = R.drawable.pr16; break;
                            case 17: imageRes = R.drawable.pr17; break;
                            case 18: imageRes = R.drawable.pr18; break;
                            case 19: imageRes = R.drawable.pr19; break;
                            case 20: imageRes = R.drawable.pr20; break;
                            case 21: imageRes = R.drawable.pr21; break;
                            case 22: imageRes = R.drawable.pr22; break;
                            case 23: imageRes = R.drawable.pr23; break;
                            case 24: imageRes = R.drawable.pr24; break;
                            default: imageRes = R.drawable.pr_pers; break;
                        }
                            // Glide ties the request to the target view, so loading into a
                            // recycled view replaces the load started for its previous position.
                            Glide.with(imgViews.get(i)).load(imageRes).into(imgViews.get(i));
                    }
                    for (ImageView iv : imgViews) iv.setOnClickListener(clickHandler);
                }

                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (mode) {
            case 0:
                AboutViewHolder aboutViewHolder = new AboutViewHolder(
                        LayoutInflater.from((AboutActivity) activity)
                                .inflate(R.layout.list_about, viewGroup, false));
                // The about text view is found once here and kept in the holder, so each bind only
                // sets its text.
                aboutViewHolder.text = aboutViewHolder.itemView.findViewById(R.id.alTitle);
                return aboutViewHolder;
            case 1:
                // i is the view type. In this mode getItemViewType returns the position, so card 0
                // gets the health layout, card 1 the achievements layout and card 2 the legend
                // layout.
                switch (i) {
                    case 0:
                        return new HealthViewHolder(this,
                                LayoutInflater.from(activity)
                                        .inflate(R.layout.home_access_health, viewGroup, false));
                    case 1:
                        return new AchViewHolder(this,
                                LayoutInflater.from(activity)
                                    .inflate(R.layout.home_access_ach, viewGroup, false));
                    default:
                        return new LegendViewHolder(this,
                                LayoutInflater.from(activity)
                                        .inflate(R.layout.home_access_legend, viewGroup, false));
                }
            default:
                // Plan rows inflate with the parent's context rather than the stored activity.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_plan_item,
                        viewGroup, false);
                // id of the view that is looked up, reported if it is missing
                int missingId = R.id.lpiPlan1;
                // Each lookup sets missingId just before it runs, so when one returns null the
                // variable names that view. For example, if lpiPlan3 is absent, the nesting stops
                // there with missingId equal to lpiPlan3. A binding is built only when all eight
                // views are found.
                ImageView planView1 = (ImageView) ViewLookup.findChildViewById(R.id.lpiPlan1, view);
                if (planView1 != null) {
                    missingId = R.id.lpiPlan2;
                    ImageView planView2 = (ImageView) ViewLookup.findChildViewById(R.id.lpiPlan2, view);
                    if (planView2 != null) {
                        missingId = R.id.lpiPlan3;
                        ImageView planView3 = (ImageView) ViewLookup.findChildViewById(R.id.lpiPlan3, view);
                        if (planView3 != null) {
                            missingId = R.id.lpiPlan4;
                            ImageView planView4 = (ImageView) ViewLookup.findChildViewById(R.id.lpiPlan4, view);
                            if (planView4 != null) {
                                missingId = R.id.lpiPlansScroll;
                                HorizontalScrollView plansScrollView =
                                        (HorizontalScrollView) ViewLookup.findChildViewById(R.id.lpiPlansScroll, view);
                                if (plansScrollView != null) {
                                    missingId = R.id.lpiPro;
                                    ImageView proView = (ImageView) ViewLookup.findChildViewById(R.id.lpiPro, view);
                                    if (proView != null) {
                                        missingId = R.id.lpiText;
                                        TextView textView = (TextView) ViewLookup.findChildViewById(R.id.lpiText, view);
                                        if (textView != null) {
                                            missingId = R.id.lpiTitle;
                                            TextView titleView = (TextView) ViewLookup.findChildViewById(R.id.lpiTitle, view);
                                            if (titleView != null) {
                                                // The inflated root itself is the ConstraintLayout
                                                // that the binding keeps as root, which the bind
                                                // step uses for row clicks.
                                                ConstraintLayout layout = (ConstraintLayout) view;
                                                PlanItemBinding planBinding = new PlanItemBinding(layout, planView1,
                                                        planView2, planView3, planView4, plansScrollView, proView,
                                                        textView, titleView, 4);
                                                return new PlanItemViewHolder(planBinding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup failed. getResourceName turns missingId into its
                // resource name for the message, and the method then returns null instead of a
                // holder.
                io.sentry.android.core.n0.g("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId)));
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Mode 1 gives each of its three cards its own view type, so RecyclerView never reuses one
        // card's holder for another. Modes 0 and 2 get the default single type, 0.
        switch (mode) {
            case 1:
                return position;
            default:
                return super.getItemViewType(position);
        }
    }
}
