/*
 * RecyclerView adapter that shows one row per integer code in rowItems, with negative codes as
 * headers and the rest as training items. The constructor and refreshItems fill rowItems the same
 * way from TrainingRepository: each loaded training's code, then a final 10000 row.
 * onCreateViewHolder inflates the layout for a row's view type, and onBindViewHolder fills it from
 * the code, the loaded trainings and the pro and new-user flags.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.helpers.BlurLayerView;

public final class TrainListAdapter extends RecyclerView.Adapter {
    public final ActivityContext context;
    public TrainClickListener listener;
    public int lastPosition;
    public final boolean newUser;
    public final boolean proVersion;
    /**
     * Holds one Integer code per row in display order; getItemCount, getItemViewType and
     * onBindViewHolder all index into it by adapter position.
     */
    public final ArrayList rowItems;

    public TrainListAdapter(ActivityContext context) {
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE. Both flags default to false and are not read again, so a
        // later preference change needs a new adapter.
        this.proVersion = context.getSharedPreferences("mypref", 0).getBoolean("pro_version_enabled", false);
        this.newUser = context.getSharedPreferences("mypref", 0).getBoolean("keyIsNewUserxy01", false);
        this.trainings = new TrainingRepository(context, 3).loadAll();
        this.lastPosition = -1;
        this.rowItems = new ArrayList();
        // The prefix list is empty and adds nothing; header rows can only come from negative codes
        // among the loaded trainings.
        List t = emptyIntList();
        ArrayList arrayList = this.rowItems;
        arrayList.addAll(t);
        ArrayList arrayList2 = this.trainings;
        ArrayList arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList2, 10));
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            arrayList3.add(Integer.valueOf(((IntStringPair) it.next()).code));
        }
        arrayList.addAll(arrayList3);
        // onBindViewHolder binds code 10000 to the fixed row using the ltv2TimePersonalCreate
        // string.
        arrayList.add(10000);
    }

    public static List emptyIntList() {
        return ArrayUtils.listOf(new Integer[0]);
    }

    public final boolean isHeaderPosition(int i) {
        return ((Number) this.rowItems.get(i)).intValue() < 0;
    }

    /**
     * Clearing before refilling keeps codes from doubling up. No change notification is issued
     * here, so the caller must notify the RecyclerView afterward.
     */
    public final void refreshItems() {
        this.trainings = new TrainingRepository(this.context, 3).loadAll();
        ArrayList arrayList = this.rowItems;
        arrayList.clear();
        List t = emptyIntList();
        arrayList.addAll(t);
        ArrayList arrayList2 = this.trainings;
        ArrayList arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList2, 10));
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            arrayList3.add(Integer.valueOf(((IntStringPair) it.next()).code));
        }
        arrayList.addAll(arrayList3);
        arrayList.add(10000);
    }

    @Override
    public final int getItemCount() {
        return this.rowItems.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Type 0 is for codes of 0 and above and type 1 for negative codes; onCreateViewHolder
        // relies on these exact values, inflating the item layout for 0 and the header layout
        // otherwise.
        return (((Number) this.rowItems.get(i)).intValue() >= 0 ? 0 : 1);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (!isHeaderPosition(i)) {
            int intValue = ((Number) this.rowItems.get(i)).intValue();
            ChallengeViews views = ((TrainViewHolder) holder).views;
            boolean pro = this.proVersion;
            // Codes up to 24 get a duration, icon, colour and lock state; 10000 gets its fixed
            // row; any other code is looked up among the loaded trainings.
            if (intValue <= 24) {
                ((TextView) views.name).setText(StringUtils.trainingName(this.context, intValue));
                // DURATIONS is indexed by code - 1, and getOrNull yields null outside its range,
                // which falls back to 240 s. Seconds are truncated to whole minutes, so code 7
                // reads DURATIONS[6] = 300 and shows 300 s, while code 0 shows 240 s.
                Integer num = (Integer) CollectionUtils2.getOrNull(intValue - 1, DURATIONS);
                ((TextView) views.time).setText(UiHelper.formatDurationLong(this.context, ((num == null ? 240 : num.intValue()) / 60) * 60));
                ((TextView) views.time).setVisibility(0);
                ImageView iconImg = (ImageView) views.icon;
                Glide.with(iconImg).load(StringUtils.trainingIcon(this.context, intValue)).into(iconImg);
                ((BlurLayerView) views.background).setColor(Color.parseColor(StringUtils.trainingColor(intValue)));
                ImageView imageView = (ImageView) views.locked;
                // With the pro flag nothing is locked. Otherwise codes 5-7, 9, 12-14 and 16-24 are
                // always locked, codes 8, 10, 11 and 15 are locked only for new users, and every
                // other code, such as 0-4, stays open.
                boolean locked = true;
                if (!pro) {
                    switch (intValue) {
                        case 5:
                        case 6:
                        case 7:
                        case 9:
                        case 12:
                        case 13:
                        case 14:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                            break;
                        case 8:
                        case 10:
                        case 11:
                        case 15:
                            locked = this.newUser;
                            break;
                        default:
                            locked = false;
                            break;
                    }
                } else {
                    locked = false;
                }
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so an unlocked row leaves no
                // gap for the lock icon.
                imageView.setVisibility(locked ? 0 : 8);
            } else if (intValue == 10000) {
                ((TextView) views.name).setText(this.context.getString(R.string.ltv2TimePersonalCreate));
                ((TextView) views.time).setVisibility(8);
                ImageView iconImg2 = (ImageView) views.icon;
                Glide.with(iconImg2).load(R.drawable.pers_pr_create).into(iconImg2);
                ((BlurLayerView) views.background).setColor(Color.parseColor(""));
                ImageView imageView2 = (ImageView) views.locked;
                // The 10000 row shows the lock icon for every non-pro user, whatever the new-user
                // flag.
                imageView2.setVisibility(!pro ? 0 : 8);
            } else {
                // Takes the first loaded training whose code matches. The code must be present in
                // trainings, since get(0) on an empty match list throws IndexOutOfBoundsException.
                ArrayList matches = new ArrayList();
                for (Object item : this.trainings) {
                    if (((IntStringPair) item).code == intValue) {
                        matches.add(item);
                    }
                }
                IntStringPair training = (IntStringPair) matches.get(0);
                ((TextView) views.name).setText(training.message);
                ImageView iconImg3 = (ImageView) views.icon;
                Glide.with(iconImg3).load(R.drawable.pr_pers).into(iconImg3);
                ((BlurLayerView) views.background).setColor(Color.parseColor(""));
                TextView textView = (TextView) views.time;
                textView.setVisibility(8);
                ImageView imageView3 = (ImageView) views.locked;
                // 4 is View.INVISIBLE: the lock icon is hidden but still takes its space, unlike
                // the GONE time view.
                imageView3.setVisibility(4);
            }
        } else {
            BindingHolder headerViews = ((HeaderViewHolder) holder).views;
            // Header codes map to array indexes as abs(code) - 1, so -3 reads entry 2 of both
            // pCategoryNames and pCategoryDescrs. -99 gives 98, which uses the fixed lthTextPers
            // and lthDescrPers strings instead.
            int abs = Math.abs(((Number) this.rowItems.get(i)).intValue()) - 1;
            if (abs == 98) {
                ((TextView) headerViews.thirdView).setText(this.context.getString(R.string.lthTextPers));
                ((TextView) headerViews.secondView).setText(this.context.getString(R.string.lthDescrPers));
                return;
            }
            TextView textView2 = (TextView) headerViews.thirdView;
            Context context4 = this.context;
            String str = context4.getResources().getStringArray(taltelin.breathing.prana.meditate.R.array.pCategoryNames)[abs];
            textView2.setText(str);
            TextView textView3 = (TextView) headerViews.secondView;
            Context context5 = this.context;
            String str2 = context5.getResources().getStringArray(taltelin.breathing.prana.meditate.R.array.pCategoryDescrs)[abs];
            textView3.setText(str2);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Item rows are bound through ChallengeViews and header rows through BindingHolder; both
        // layouts are inflated without attaching to a parent.
        if (i == 0) {
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.list_train_v2, null, false);
            // idx always holds the id about to be looked up, so when a lookup returns null the
            // message names the first missing view.
            int idx = R.id.ltv2Bg;
            BlurLayerView bg = (BlurLayerView) ViewFinder.findChildViewById(R.id.ltv2Bg, itemView);
            if (bg != null) {
                idx = R.id.ltv2Icon;
                ImageView iconImage = (ImageView) ViewFinder.findChildViewById(R.id.ltv2Icon, itemView);
                if (iconImage != null) {
                    idx = R.id.ltv2Locked;
                    ImageView iconLocked = (ImageView) ViewFinder.findChildViewById(R.id.ltv2Locked, itemView);
                    if (iconLocked != null) {
                        idx = R.id.ltv2Name;
                        TextView name = (TextView) ViewFinder.findChildViewById(R.id.ltv2Name, itemView);
                        if (name != null) {
                            idx = R.id.ltv2Time;
                            TextView time = (TextView) ViewFinder.findChildViewById(R.id.ltv2Time, itemView);
                            if (time != null) {
                                FrameLayout root = (FrameLayout) itemView;
                                ChallengeViews views = new ChallengeViews();
                                views.root = root;
                                views.background = bg;
                                views.icon = iconImage;
                                views.locked = iconLocked;
                                views.name = name;
                                views.time = time;
                                return new TrainViewHolder(this, views);
                            }
                        }
                    }
                }
            }
            // A missing view is not thrown as an error: the message goes to n0.g and null is
            // returned as the holder.
            io.sentry.android.core.n0.g("Missing required view with ID: ".concat(itemView.getResources().getResourceName(idx)));
            return null;
        }
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.list_train_header, null, false);
        int i2 = R.id.lthDescr;
        TextView lthDescr = (TextView) ViewFinder.findChildViewById(R.id.lthDescr, inflate);
        if (lthDescr != null) {
            i2 = R.id.lthText;
            TextView lthText = (TextView) ViewFinder.findChildViewById(R.id.lthText, inflate);

            if (lthText != null) {
                LinearLayout root2 = (LinearLayout) inflate;
                BindingHolder headerViews = new BindingHolder(root2, lthDescr, lthText, 13);
                return new HeaderViewHolder(headerViews);
            }
        }
        io.sentry.android.core.n0.g("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        return null;
    }
    /**
     * Holds the loaded trainings. refreshItems replaces this list, and onBindViewHolder searches
     * it for item codes above 24 other than 10000.
     */
    public ArrayList trainings;
    // Default duration in seconds of each built-in training, indexed by training id - 1.
    public static final List DURATIONS = ArrayUtils.listOf(new Integer[]{240, 240, 240, 240, 240, 300, 300, 360, 180, 240, 360, 120, 420, 420, 360, 360, 420, 420, 420, 240, 480, 420, 420, 420});

}
