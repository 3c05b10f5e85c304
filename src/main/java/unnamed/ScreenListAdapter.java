/*
 * Serves several different list screens from one RecyclerView adapter: achievements, backup files,
 * FAQ, info articles, meditation settings, training settings, and the cycle-duration list nested
 * inside the meditation screen. The int type set by the constructor picks the screen. Every
 * overridden method switches on type to decide which host activity to cast to and how to read the
 * untyped data and extra fields. getItemCount and getItemViewType define the rows,
 * onCreateViewHolder inflates a layout for each type and view type, and onBindViewHolder fills the
 * holder from data and attaches listeners that receive this adapter. The host, type and data
 * reference are fixed at construction, while extra is public and may be set afterwards, as the
 * meditation bind step does for its nested list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.nativead.NativeAdViewNewsFeed;
import com.google.android.material.chip.Chip;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import taltelin.breathing.prana.meditate.AchActivity;
import taltelin.breathing.prana.meditate.BackupActivity;
import taltelin.breathing.prana.meditate.FaqActivity;
import taltelin.breathing.prana.meditate.InfoViewActivity;
import taltelin.breathing.prana.meditate.MeditationEditActivity;
import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.TrainingEditActivity;

/**
 * Each instance serves one screen: types 0 to 5 match the activity casts below, and any other
 * value falls to the default branches, which read data as a List of numbers; the durations
 * constructor sets that value to 6.
 */
public final class ScreenListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Host screen; each type branch casts it to that screen's activity class, so pairing a type
     * with a different host throws ClassCastException when rows are created or bound.
     */
    public final Activity activity;
    /**
     * Screen selector read by every switch in this class; it never changes after construction.
     */
    public final int type;
    /**
     * Shape depends on type: an ArrayList of AchItem (0) or File (1), a String[] of titles (2), an
     * InfoArticlePage (3), MeditationData (4), a TrainingManager (5), or a List of Number
     * durations (6 and others).
     */
    public final Object data;
    /**
     * Second payload whose meaning depends on type: the FAQ answer texts (2), a DelegatingHandler
     * (3), or a SubListCallback attached to the nested durations adapter; other types leave it
     * null.
     */
    public Object extra;

    /**
     * Stores mode as the type without checking it. Since host is assigned to the Activity field, a
     * ResourceHost must be an Activity; the list feeds the types that read data as an ArrayList,
     * such as 0 and 1.
     */
    public ScreenListAdapter(ResourceHost host, ArrayList items, int mode) {
        super();
        this.type= mode;
        this.activity=host;
        this.data=items;
    }


    /**
     * Chooses a layout and holder first by screen type and then by viewType, which getItemViewType
     * derives from the position. For types 4 and 5, viewType is the position itself, so each fixed
     * row gets its own layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view;
        switch (type){
            case 0: {
                // This layout is inflated with a null root, unlike every other branch, so the XML
                // root's layout parameters are not resolved against the RecyclerView.
                view = LayoutInflater.from((AchActivity)activity).inflate(R.layout.list_ach, null, false);
                ImageView icon = (ImageView) ViewLookup.findChildViewById(R.id.achListIcon, view);
                AchViewHolder achHolder;
                // The achievement holder is built only when the icon child exists, because the
                // holder's binding pair carries that ImageView and binding reads it back as
                // binding.second.
                if (icon != null) {
                    achHolder = new AchViewHolder(this, new BindingPair((ConstraintLayout) view, 10, icon));
                } else {
                    io.sentry.android.core.n0.g("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.achListIcon)));
                    achHolder = null;
                }
                return achHolder;
            }
            case 1:
                 // Backup rows all share one layout; the viewType computed for this screen is not
                 // consulted here.
                 view = LayoutInflater.from((BackupActivity)activity).inflate(R.layout.list_backup, parent, false);
                return new BackupViewHolder(this, view);
            case 2:
                // viewType 0 is one question-and-answer row per title; anything else is the single
                // feedback row placed after the last title.
                if (viewType == 0) {
                    view = LayoutInflater.from((FaqActivity)activity).inflate(R.layout.faq_list, parent, false);
                    FaqItemViewHolder itemHolder = new FaqItemViewHolder(view);
                    itemHolder.parent = (LinearLayout) view.findViewById(R.id.flParent);
                    itemHolder.text = (TextView) view.findViewById(R.id.flText);
                    itemHolder.title = (TextView) view.findViewById(R.id.flTitle);
                    itemHolder.icon = (ImageView) view.findViewById(R.id.flMore);
                    return itemHolder;
                } else {
                    view = LayoutInflater.from((FaqActivity)activity).inflate(R.layout.faq_more, parent, false);
                    FaqMoreViewHolder moreHolder = new FaqMoreViewHolder(view);
                    moreHolder.likeNo = (ImageView) view.findViewById(R.id.fmoLikeNo);
                    moreHolder.like = (ImageView) view.findViewById(R.id.fmoLike);
                    moreHolder.send = (Button) view.findViewById(R.id.fmoSend);
                    return moreHolder;
                }
            case 3:
                // Odd positions use the bottom article layout, the slot after the last subtitle
                // uses the review layout, and every other position uses the plain article layout.
                if (viewType == 1) {
                    view = LayoutInflater.from((InfoViewActivity)activity).inflate(R.layout.info_vp_bottom, parent, false);
                    return new BottomArticleViewHolder(view);
                } else if (viewType == 2) {
                    view = LayoutInflater.from((InfoViewActivity)activity).inflate(R.layout.info_vp_revieww, parent, false);
                    ReviewViewHolder reviewHolder = new ReviewViewHolder(view);
                    reviewHolder.parent = (ConstraintLayout) view.findViewById(R.id.ivprParent);
                    reviewHolder.likeNo = (ImageView) view.findViewById(R.id.ivprLikeNo);
                    reviewHolder.like = (ImageView) view.findViewById(R.id.ivprLike);
                    reviewHolder.likeText = (TextView) view.findViewById(R.id.ivprLikeT);
                    reviewHolder.send = (Button) view.findViewById(R.id.ivprSend);
                    return reviewHolder;
                }else{
                    view = LayoutInflater.from((InfoViewActivity)activity).inflate(R.layout.info_vp, parent, false);
                    return new ArticleViewHolder(view);
                }
            case 4:
                // Meditation rows are fixed: 0 duration title, 1 sounds, 2 mode chips, 3
                // background, and any other value the comment row.
                if (viewType == 0) {
                    view = LayoutInflater.from((MeditationEditActivity)activity).inflate(R.layout.ate_list1, parent, false);
                    return new TitleViewHolder(this, view);
                } else if (viewType == 1) {
                    view = LayoutInflater.from((MeditationEditActivity)activity).inflate(R.layout.ate_list7, parent, false);
                    return new SoundsTypeViewHolder(this, view);
                } else if (viewType == 2) {
                    view = LayoutInflater.from((MeditationEditActivity)activity).inflate(R.layout.ame_circles, parent, false);
                    ChipViewHolder chipHolder = new ChipViewHolder(view);
                    chipHolder.firstChip = (Chip) view.findViewById(R.id.amecChip1);
                    chipHolder.secondChip = (Chip) view.findViewById(R.id.amecChip2);
                    chipHolder.thirdChip = (Chip) view.findViewById(R.id.amecChip3);
                    chipHolder.fourthChip = (Chip) view.findViewById(R.id.amecChip4);
                    chipHolder.titleView = (TextView) view.findViewById(R.id.amecComment);
                    chipHolder.titleContainer = (LinearLayout) view.findViewById(R.id.amecType1L);
                    chipHolder.subtitleView = (TextView) view.findViewById(R.id.amecType1);
                    chipHolder.subtitleContainer = (LinearLayout) view.findViewById(R.id.amecType2L);
                    chipHolder.countView = (TextView) view.findViewById(R.id.amecType2);
                    chipHolder.listView = (RecyclerView) view.findViewById(R.id.amecType3);
                    return chipHolder;
                }else if (viewType == 3) {
                    view = LayoutInflater.from((MeditationEditActivity)activity).inflate(R.layout.ate_list10, parent, false);
                    return new BackgroundViewHolder(this, view);
                }else{
                    view = LayoutInflater.from((MeditationEditActivity)activity).inflate(R.layout.ate_list9, parent, false);
                    return new CommentTextViewHolder(this, view);
                }
            case 5:
                // Training rows map viewType 0 to 8 to their own layouts; 9, the comments row, is
                // the only position that reaches the final else branch.
                if (viewType == 0) {
                    view = LayoutInflater.from((TrainingEditActivity)activity).inflate(R.layout.ate_list1, parent, false);
                    return new TrainingCycleViewHolder(this, view);
                } else if (viewType == 1) {
                    view = LayoutInflater.from((TrainingEditActivity)activity).inflate(R.layout.ate_list3, parent, false);
                    return new TrainingPhaseViewHolder(this, view);
                } else if (viewType == 2) {
                    view = LayoutInflater.from((TrainingEditActivity)activity).inflate(R.layout.ate_list4, parent, false);
                    return new TrainingAverageViewHolder(this, view);
                } else if (viewType == 3) {
                    view = LayoutInflater.from((TrainingEditActivity)activity).inflate(R.layout.ate_list5, parent, false);
                    return new TrainingPatternViewHolder(this, view);
                }else if (viewType == 5) {
                    // The native ad view is kept on the holder so binding can decide whether the
                    // ad row is shown at all.
                    view = LayoutInflater.from((TrainingEditActivity)activity).inflate(R.layout.ads_native_train_edit, parent, false);
                    AdViewHolder adHolder = new AdViewHolder(view);
                    adHolder.adView = (NativeAdViewNewsFeed) view.findViewById(R.id.anteAds);
                    return adHolder;
                }else if (viewType == 6) {
                    view = LayoutInflater.from((TrainingEditActivity)activity).inflate(R.layout.ate_list7, parent, false);
                    return new SoundsViewHolder(this, view);
                }else if (viewType == 8) {
                    view = LayoutInflater.from((TrainingEditActivity)activity).inflate(R.layout.ate_list10, parent, false);
                    return new ProViewHolder(this, view);
                }else if (viewType == 7) {
                    view = LayoutInflater.from((TrainingEditActivity)activity).inflate(R.layout.ate_list8, parent, false);
                    return new ClickViewHolder(this, view);
                }else if (viewType == 4) {
                    view = LayoutInflater.from((TrainingEditActivity)activity).inflate(R.layout.ate_list6, parent, false);
                    return new BreatheViewHolder(this, view);
                }else{
                    view = LayoutInflater.from((TrainingEditActivity)activity).inflate(R.layout.ate_list9, parent, false);
                    return new CommentViewHolder(this, view);
                }
            default:
                // Durations list: viewType 0 is one row per cycle duration, and anything else is
                // the trailing row added after the list.
                if (viewType == 0) {
                    view = LayoutInflater.from(activity).inflate(R.layout.ame_circles_type3, parent, false);
                    return new CycleViewHolder(this,view);
                }else {
                    view = LayoutInflater.from(activity).inflate(R.layout.ame_circles_type3_new, parent, false);
                    // The extra byte argument selects a different ClickViewHolder constructor from
                    // the one used for training row 7, so the same holder class serves this
                    // trailing row.
                    return new ClickViewHolder(this, view, (byte) 0);
                }
        }
    }

    /**
     * Fills a holder for one position. The branch must match the holder class onCreateViewHolder
     * built for the same type and viewType, or the casts throw ClassCastException.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (type){
            case 0: {
                // The medal drawable is built from the item's earn and level fields and set on the
                // icon stored as the binding's second element.
                AchItem item = (AchItem) ((ArrayList) data).get(position);
                ((ImageView) ((AchViewHolder) holder).binding.second).setImageDrawable(new MedalDrawable(((AchActivity)activity), item.earn, item.level));
                break;
            }
            case 1: {
                File file = (File) ((ArrayList) data).get(position);
                ((BackupViewHolder) holder).title.setText(((BackupActivity)activity).getString(R.string.prefBackup));
                // The file name is the fallback label. The size is shown in whole kilobytes by
                // integer division, so 2560 bytes reads "2 Kb." and anything under 1024 bytes
                // reads "0 Kb.".
                String name = file.getName();
                // An empty name skips date parsing and is shown as it is.
                if (!name.equals("")) {
                    try {
                        // The slice of the name passed to the date parser depends on whether the
                        // name contains "msugar" or "auto". If the name is too short for that
                        // slice, or parsing throws, the catch keeps the raw file name as the
                        // label.
                        name = TimeUtils.formatCalendar(TimeUtils.parseDateOrNow(StringExtensions.contains(name, "msugar", false) ? name.substring(24, 34) : (StringExtensions.contains(name, "auto", false) ? name.substring(12, 22) : name.substring(7, 17))), DateFormatType.DTMON);
                    } catch (Exception e) {
                        // names without a readable date are shown as they are
                    }
                }
                ((BackupViewHolder) holder).dateView.setText(name);
                ((BackupViewHolder) holder).sizeView.setText(((int) (file.length() / 1024)) + " Kb.");
                break;
            }
            case 2: {
                // Position p indexes both the title array in data and the answer array in extra,
                // so the two arrays must be at least as long as the title count.
                final int p = position;
                if (getItemViewType(p) == 0) {
                    final FaqItemViewHolder vh= ((FaqItemViewHolder) holder);
                    vh.title.setText(((String[]) data)[p]);
                    vh.text.setText(((String[]) extra)[p]);
                    // A holder reused for another question starts with the answer collapsed.
                    if (!Integer.valueOf(p).equals(vh.text.getTag(R.id.flText))) {
                        vh.text.setVisibility(View.GONE);
                    }
                    // Tagging the answer view with its position lets the next bind detect reuse.
                    // For example, a holder that showed question 3 expanded and is rebound for
                    // question 7 finds tag 3, not 7, and collapses.
                    vh.text.setTag(R.id.flText, p);
                    // The arrow follows the answer's current visibility: ic_next while collapsed,
                    // ic_arrow_up while expanded.
                    if (vh.text.getVisibility() == View.GONE) {
                        vh.icon.setImageResource(R.drawable.ic_next);
                    } else {
                        vh.icon.setImageResource(R.drawable.ic_arrow_up);
                    }
                    // A fresh toggle listener is attached on every bind, so it always holds the
                    // current position and holder rather than those of an earlier bind.
                    vh.parent.setOnClickListener(new FaqToggleListener(this, p, vh));
                } else if (getItemViewType(p) == 1) {
                    ((FaqMoreViewHolder) holder).likeNo.setOnClickListener(new FaqFeedbackListener(this, 0));
                    ((FaqMoreViewHolder) holder).like.setOnClickListener(new FaqFeedbackListener(this, 1));
                    ((FaqMoreViewHolder) holder).send.setOnClickListener(new FaqFeedbackListener(this, 2));
                }
                break;
            }
            case 3: {
                // Article pages alternate layouts. With 4 subtitles, getItemCount gives 5:
                // positions 0 and 2 are plain article rows, 1 and 3 are bottom rows, and 4 is the
                // review row.
                InfoArticlePage page = (InfoArticlePage) data;
                final int i = position;
                if (getItemViewType(position) == 1) {
                    final BottomArticleViewHolder vg= ((BottomArticleViewHolder) holder);
                    vg.text.setText(page.texts.get(position));
                    vg.text.setTextColor(ColorHelper.resolveColor(vg.itemView.getContext(), R.color.colorBodyAlways));
                    vg.title.setTextColor(ColorHelper.resolveColor(vg.itemView.getContext(), R.color.colorSubTitleAlways));
                    vg.title.setText(page.subTitles.get(i));
                    // Padding comes from getItemPadding in dp and is scaled by screen density, so
                    // 16 dp at density 2.0 becomes 32 px on every side of the icon.
                    int p2 = getItemPadding(i);
                    p2 = (int) (p2 * vg.itemView.getContext().getResources().getDisplayMetrics().density);
                    vg.icon.setPadding(p2, p2, p2, p2);
                    com.bumptech.glide.a.b(vg.itemView.getContext()).d(vg.itemView.getContext()).l(page.article.pages[i]).z(vg.icon);
                    com.bumptech.glide.a.d(vg.backdrop).l(page.article.backdrop).z(vg.backdrop);
                    // Only the first page shows the backdrop fully opaque; later pages dim it to
                    // 0.62.
                    vg.backdrop.setAlpha(i == 0 ? 1f : 0.62f);
                    // Unlocked articles get a touch listener on the row, while locked ones get a
                    // click listener instead, each with its own code.
                    if (!page.isPremiumLocked) {
                        vg.parent.setOnTouchListener(new InfoTouchListener(this, 1));
                    } else {
                        vg.parent.setOnClickListener(new InfoClickListener(this, 2));
                    }
                }  else if (getItemViewType(position) == 2) {
                    ((ReviewViewHolder) holder).likeNo.setOnClickListener(new InfoClickListener(this, 0));
                    ((ReviewViewHolder) holder).send.setOnClickListener(new InfoClickListener(this, 1));
                    ((ReviewViewHolder) holder).like.setOnClickListener(new ClickHandler((ReviewViewHolder) holder, 7, this));
                    ((ReviewViewHolder) holder).parent.setOnTouchListener(new InfoTouchListener(this, 0));
                    // Marking the article read runs only on the first bind of the review row for
                    // this page; hasLoaded is set before the work, so rebinding after a scroll
                    // does not rewrite preferences.
                    InfoViewActivity infoActivity = page.activity;
                    if (!page.hasLoaded) {
                        page.hasLoaded = true;
                        List<Integer> readData = CamConstants.loadReadData(infoActivity);
                        // The flags are updated only when exactly seven are loaded, so
                        // page.position must be in 0 to 6 for the set call to succeed.
                        if (readData.size() == 7) {
                            // mark this article as read and store the flags space separated
                            readData.set(page.position, 1);
                            // Flags are joined with single spaces and no leading space; for
                            // example, [1, 0, 0, 1, 0, 0, 0] becomes "1 0 0 1 0 0 0".
                            String joined = "";
                            for (Integer value : readData) {
                                if (!joined.equals("")) joined = joined + " ";
                                joined = joined + value;
                            }
                            // apply queues the write in the background instead of blocking the
                            // bind on disk.
                            infoActivity.getSharedPreferences("mypref", Context.MODE_PRIVATE).edit().putString("getInfoReadData", joined).apply();
                        }
                    }
                }   else {
                    // Unlike the bottom variant, the plain article row gives the title the body
                    // color rather than the subtitle color, and it uses touch and click codes 2
                    // and 3.
                    ArticleViewHolder vha= ((ArticleViewHolder) holder);
                    vha.text.setText(page.texts.get(i));
                    vha.title.setText(page.subTitles.get(i));
                    vha.text.setTextColor(ColorHelper.resolveColor(vha.itemView.getContext(), R.color.colorBodyAlways));
                    vha.title.setTextColor(ColorHelper.resolveColor(vha.itemView.getContext(), R.color.colorBodyAlways));
                    int p2 = getItemPadding(i);
                    p2 = (int) (p2 * vha.itemView.getContext().getResources().getDisplayMetrics().density);
                    vha.icon.setPadding(p2, p2, p2, p2);
                    com.bumptech.glide.a.b(vha.itemView.getContext()).d(vha.itemView.getContext()).l(page.article.pages[i]).z(vha.icon);
                    com.bumptech.glide.a.d(vha.backdrop).l(page.article.backdrop).z(vha.backdrop);
                    vha.backdrop.setAlpha(i == 0 ? 1f : 0.62f);
                    if (!page.isPremiumLocked) {
                        vha.parent.setOnTouchListener(new InfoTouchListener(this, 2));
                    } else {
                        vha.parent.setOnClickListener(new InfoClickListener(this, 3));
                    }
                }
                break;
            }
            case 4: {
                // Row positions are fixed, so each position check below relies on getItemCount
                // being 5 and viewType equalling position for this type.
                final MeditationEditActivity meditationActivity = ((MeditationEditActivity)activity);
                MeditationData m = (MeditationData) data;
                //0 sub
                //1 sounds
                //2 chip
                //3 bg
                //4 comments
                if (position != 0){
                    // An empty soundsName means the general sound settings are used; any other
                    // value shows the personal label.
                    if (position == 1) ((SoundsTypeViewHolder) holder).typeView.setText(m.soundsName.equals("") ? meditationActivity.getString(R.string.soundsSettingsGeneral) : meditationActivity.getString(R.string.soundsSettingsPersonal));
                    else if (position == 2){
                        final RecyclerView v;
                        final ChipViewHolder vh = ((ChipViewHolder) holder);
                        final Chip first = vh.firstChip;
                        final Chip second = vh.secondChip;
                        final Chip third = vh.thirdChip;
                        final Chip fourth = vh.fourthChip;
                        final View titleContainer = vh.titleContainer;
                        final View subtitleContainer = vh.subtitleContainer;

                        v = vh.listView;
                        // Exactly one chip is checked when mode is 0 to 3; any other mode leaves
                        // all four unchecked and matches no case of the switch below.
                        first.setChecked(m.mode == 0);
                        second.setChecked(m.mode == 1);
                        third.setChecked(m.mode == 2);
                        fourth.setChecked(m.mode == 3);

                        first.setOnClickListener(new ChoiceClickListener(this, 0));
                        second.setOnClickListener(new ChoiceClickListener(this, 1));
                        third.setOnClickListener(new ChoiceClickListener(this, 2));
                        fourth.setOnClickListener(new ChoiceClickListener(this, 3));

                        // The summary text is refreshed on every bind, so it follows whatever mode
                        // the chip listeners last stored.
                        vh.titleView.setText(m.getSummary());

                        // Each mode shows at most one detail area: mode 1 the count, mode 2 the
                        // rest duration, mode 3 the nested durations list, and mode 0 none. Every
                        // visibility is set explicitly because the holder may have been bound
                        // before in another mode.
                        switch (m.mode) {
                            case 1:
                                titleContainer.setVisibility(View.VISIBLE);
                                subtitleContainer.setVisibility(View.GONE);
                                v.setVisibility(View.GONE);
                                vh.subtitleView.setText(String.valueOf(m.count));
                                titleContainer.setOnClickListener(new ChoiceClickListener(this, 4));
                                break;
                            case 2:
                                titleContainer.setVisibility(View.GONE);
                                subtitleContainer.setVisibility(View.VISIBLE);
                                v.setVisibility(View.GONE);
                                vh.countView.setText(TimeUtils.formatDurationLong(meditationActivity, m.restDuration));
                                subtitleContainer.setOnClickListener(new ChoiceClickListener(this, 5));
                                break;
                            case 3:
                                titleContainer.setVisibility(View.GONE);
                                subtitleContainer.setVisibility(View.GONE);
                                v.setVisibility(View.VISIBLE);
                                // The cycles list goes through the durations constructor, so the
                                // nested adapter gets type 6. A new adapter and callback are built
                                // on every bind, which keeps the inner list in step with m.cycles.
                                ScreenListAdapter adapter = new ScreenListAdapter(meditationActivity, m.cycles);
                                adapter.extra = new SubListCallback(adapter, 11, this);
                                v.setAdapter(adapter);
                                break;
                            case 0:
                                titleContainer.setVisibility(View.GONE);
                                subtitleContainer.setVisibility(View.GONE);
                                v.setVisibility(View.GONE);
                                break;
                        }
                    }
                    else if (position == 3){
                        final BackgroundViewHolder vh = ((BackgroundViewHolder) holder);
                        final TextView name = vh.name;
                        final ImageView image = vh.image;
                        String backgroundName = "";
                        // Background ids of 0 or below show the "none" label, 1 to 24 are named by
                        // StringUtils, and anything above 24 leaves the label empty.
                        if (m.background <= 0) {
                            backgroundName = meditationActivity.getString(R.string.getBackgroundNameNone);
                        } else if (m.background <= 24) {
                            backgroundName = StringUtils.getBackgroundName(meditationActivity, m.background);
                        }
                        name.setText(backgroundName);
                        Context appContext = meditationActivity.getApplicationContext();
                        // The image request uses the application context and is made for every
                        // background id, including those outside the named range.
                        com.bumptech.glide.a.b(appContext).d(appContext).l(StringUtils.getBackgroundImage(meditationActivity, m.background)).b().z(image);
                    }
                    else if (position == 4){
                        final TextView comment = ((CommentTextViewHolder) holder).commentText;
                        // A comment that StringUtils treats as empty is replaced by the hint
                        // string.
                        comment.setText(StringUtils.isEmptyString(m.comment, "") ? meditationActivity.getString(R.string.ateCommentsHint) : m.comment);
                    }
                } else {
                    // The first row shows the total meditation duration and clears the subtitle,
                    // which this row does not use.
                    TitleViewHolder vh = ((TitleViewHolder) holder);
                    vh.titleView.setText(TimeUtils.formatDurationLong(meditationActivity, m.duration));
                    vh.subtitleView.setText("");
                }
                break;
            }
            case 5: {
                final TrainingEditActivity trainingActivity = ((TrainingEditActivity)activity);
                TrainingManager m5 = (TrainingManager) data;
                // Each case below must match the viewType mapping in onCreateViewHolder, because
                // for this type the row position doubles as the layout choice.
                int pos = position;
                /*
                0 Info - cycles + Length
                1 Phases of the first cycle
                2 Average
                3 Pattern
                4 Breathe - type
                5 Ad
                6 Sounds
                7 Hidden
                8 Image
                9 Comments
                 */
                switch (pos){
                    case 0: {
                        TrainingCycleViewHolder vh = ((TrainingCycleViewHolder) holder);
                        // The count line joins the number of steps with the lower-cased cycle word
                        // using Locale.ROOT, so the result does not depend on the device's locale
                        // rules.
                        vh.duration.setText(TimeUtils.formatDurationLong(trainingActivity, m5.length));
                        vh.count.setText(m5.steps.size() + " " + trainingActivity.getString(R.string.cycle).toLowerCase(Locale.ROOT));
                        break;
                    }
                    case 1: {
                        final TrainingPhaseViewHolder vhp = ((TrainingPhaseViewHolder) holder);
                        final TextView t1 = vhp.others;
                        final TextView t2 = vhp.value1;
                        final TextView t3 = vhp.value2;
                        final TextView t4 = vhp.value3;
                        final TextView t5 = vhp.value4;
                        // Each of the four phase values prefers firstStep's own formatting.
                        // Otherwise it reads values 0 to 3 of the first step, which must exist,
                        // and formats with "#.#" and US symbols: 2.56 shows as "2.6", 4.0 as "4",
                        // and any value of 0 or below as "0".
                        if (m5.firstStep != null) t2.setText(m5.firstStep.formatPhase(trainingActivity, 0));
                        else {
                            float value = ((Number) ((TrainingStep) m5.steps.get(0)).values.get(0)).floatValue();
                            t2.setText(value <= 0 ? "0" : new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US)).format(value));
                        }
                        if (m5.firstStep != null) t3.setText(m5.firstStep.formatPhase(trainingActivity, 1));
                        else {
                            float value = ((Number) ((TrainingStep) m5.steps.get(0)).values.get(1)).floatValue();
                            t3.setText(value <= 0 ? "0" : new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US)).format(value));
                        }
                        if (m5.firstStep != null) t4.setText(m5.firstStep.formatPhase(trainingActivity, 2));
                        else {
                            float value = ((Number) ((TrainingStep) m5.steps.get(0)).values.get(2)).floatValue();
                            t4.setText(value <= 0 ? "0" : new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US)).format(value));
                        }
                        if (m5.firstStep != null) t5.setText(m5.firstStep.formatPhase(trainingActivity, 3));
                        else {
                            float value = ((Number) ((TrainingStep) m5.steps.get(0)).values.get(3)).floatValue();
                            t5.setText(value <= 0 ? "0" : new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US)).format(value));
                        }

                        // Extra cycles are counted only when stepCount exceeds 1 and are capped by
                        // the steps actually present. For example, stepCount 5 with 3 steps shows
                        // 2 in the ateOther format.
                        if (m5.stepCount > 1) {
                            t1.setVisibility(View.VISIBLE);
                            int cycles = m5.stepCount > m5.steps.size() ? m5.steps.size() : m5.stepCount;
                            t1.setText(String.format(trainingActivity.getString(R.string.ateOther), cycles - 1));
                        } else t1.setVisibility(View.GONE);
                        break;
                    }
                    case 2: {
                        // The average uses the same "#.#" formatting, so 3.0 seconds shows as "3"
                        // followed by the secAverage label.
                        TextView textView = ((TrainingAverageViewHolder) holder).average;
                        float value2 = m5.timeInProportion;
                        String list = value2 <= 0 ? "0" : new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US)).format(value2);
                        textView.setText(list + " " + trainingActivity.getString(R.string.secAverage));
                        break;
                    }
                    case 3: {
                        final TrainingPatternViewHolder vh3 = ((TrainingPatternViewHolder) holder);
                        final android.view.View nothing = vh3.placeholder;
                        final android.view.View patterns = vh3.patterns;
                        ((TrainingPatternViewHolder) holder).transition.setTransitionName("ate5Parent");
                        ArrayList<Integer> breathWay = m5.breatheWay;
                        // Only entries 0 and 2 of breatheWay are read, so the list needs at least
                        // three entries; when both are 0, the placeholder replaces the pattern
                        // icons.
                        if (breathWay.get(0) == 0 && breathWay.get(2) == 0) {
                            patterns.setVisibility(View.GONE);
                            nothing.setVisibility(View.VISIBLE);
                        } else {
                            patterns.setVisibility(View.VISIBLE);
                            nothing.setVisibility(View.GONE);

                            // Codes 1 to 8 map to the bw icons, with 3 drawing ic_bw4 and 4
                            // drawing ic_bw3; any other code, including 0 for one side only, shows
                            // ic_none.
                            vh3.firstIcon.setImageResource(breathWay.get(0) == 1 ? R.drawable.ic_bw1 : breathWay.get(0) == 2 ? R.drawable.ic_bw2 : breathWay.get(0) == 3 ? R.drawable.ic_bw4 : breathWay.get(0) == 4 ? R.drawable.ic_bw3 : breathWay.get(0) == 5 ? R.drawable.ic_bw5 : breathWay.get(0) == 6 ? R.drawable.ic_bw6 : breathWay.get(0) == 7 ? R.drawable.ic_bw7 : breathWay.get(0) == 8 ? R.drawable.ic_bw8 : R.drawable.ic_none);
                            vh3.secondIcon.setImageResource(breathWay.get(2) == 1 ? R.drawable.ic_bw1 : breathWay.get(2) == 2 ? R.drawable.ic_bw2 : breathWay.get(2) == 3 ? R.drawable.ic_bw4 : breathWay.get(2) == 4 ? R.drawable.ic_bw3 : breathWay.get(2) == 5 ? R.drawable.ic_bw5 : breathWay.get(2) == 6 ? R.drawable.ic_bw6 : breathWay.get(2) == 7 ? R.drawable.ic_bw7 : breathWay.get(2) == 8 ? R.drawable.ic_bw8 : R.drawable.ic_none);
                        }
                        // The click code 12 and the holder are passed so the shared ClickHandler
                        // can tell which row fired.
                        vh3.click.setOnClickListener(new ClickHandler(this, 12, vh3));
                        break;
                    }
                    case 4: {
                        final BreatheViewHolder vh4 = ((BreatheViewHolder) holder);
                        final TextView textViewBreatheType = vh4.breatheTypeView;
                        final View questionView = vh4.questionView;
                        int breatheType = m5.breatheType;
                        // Breathe type 2 and 1 have their own labels, and every other value falls
                        // back to the breathWay0 label.
                        textViewBreatheType.setText(breatheType == 2 ? trainingActivity.getString(R.string.breathType2) :breatheType == 1 ? trainingActivity.getString(R.string.breathType1) : trainingActivity.getString(R.string.breathWay0));
                        ((BreatheViewHolder) holder).parentLayout.setTransitionName("ate6Parent");
                        questionView.setOnClickListener(new ClickHandler(this, 13, vh4));
                        break;
                    }
                    case 5:
                        // Shown ads get MATCH_PARENT by WRAP_CONTENT parameters again, because a
                        // recycled view may still carry the 0 by 0 parameters of an earlier hidden
                        // bind.
                        if (AdUtils.shouldShow(trainingActivity, ((AdViewHolder) holder).adView)) {
                            holder.itemView.setVisibility(View.VISIBLE);
                            holder.itemView.setLayoutParams(new ItemLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else {
                            // Hiding pairs GONE with zero-size layout parameters so the row leaves
                            // no gap in the list.
                            holder.itemView.setVisibility(View.GONE);
                            holder.itemView.setLayoutParams(new ItemLayoutParams(0, 0));
                        }
                        break;
                    case 6:
                        ((SoundsViewHolder) holder).ateSoundsView.setText(StringUtils.isEmptyString(m5.soundsSettings, "") ? trainingActivity.getString(R.string.soundsSettingsGeneral) : trainingActivity.getString(R.string.soundsSettingsPersonal));
                        break;
                    // Row 7 is always collapsed the same way, yet it is still counted in the 10
                    // rows.
                    case 7:
                        holder.itemView.setVisibility(View.GONE);
                        holder.itemView.setLayoutParams(new ItemLayoutParams(0, 0));
                        break;
                    case 8: {
                        ProViewHolder vh8 = ((ProViewHolder) holder);
                        final ImageView iconView = vh8.iconView;
                        final ImageView lockView = vh8.lockView;
                        // The premium flag is read from the "mypref" preferences on every bind and
                        // defaults to false, so a fresh install shows the lock.
                        boolean isPremiumUnlocked = trainingActivity.getSharedPreferences("mypref", Context.MODE_PRIVATE).getBoolean("pro_version_enabled", false);
                        if (isPremiumUnlocked) {
                            lockView.setVisibility(View.GONE);
                            iconView.setVisibility(View.VISIBLE);
                            int id = m5.imageId;
                            // An imageId of -1 shows the ic_next arrow with 12 dp of padding,
                            // converted through the system display density.
                            if (id == -1) {
                                iconView.setImageResource(R.drawable.ic_next);
                                int padding = (int) (12 * Resources.getSystem().getDisplayMetrics().density);
                                iconView.setPadding(padding, padding, padding, padding);
                            } else {
                                // Padding is reset to 0 because the holder may have been bound
                                // earlier with the 12 dp arrow padding.
                                iconView.setPadding(0, 0, 0, 0);
                                // Id 0 picks breath_train_bg, and ids 2 to 24 pick their matching
                                // prog drawable; every other id, including 1, negatives other than
                                // -1 and values above 24, picks prog01.
                                com.bumptech.glide.a.d(iconView).l(id == 22 ? R.drawable.prog22 : id == 21 ? R.drawable.prog21 : id == 20 ? R.drawable.prog20 : id == 19 ? R.drawable.prog19 : id == 18 ? R.drawable.prog18 : id == 17 ? R.drawable.prog17 : id == 16 ? R.drawable.prog16 : id == 15 ? R.drawable.prog15 : id == 0 ? R.drawable.breath_train_bg : id == 23 ? R.drawable.prog23 : id == 24 ? R.drawable.prog24 : id == 12 ? R.drawable.prog12 : id == 13 ? R.drawable.prog13 : id == 14 ? R.drawable.prog14 : id == 11 ? R.drawable.prog11 : id == 10 ? R.drawable.prog10 : id == 9 ? R.drawable.prog09 : id == 8 ? R.drawable.prog08 : id == 7 ? R.drawable.prog07 : id == 6 ? R.drawable.prog06 : id == 5 ? R.drawable.prog05 : id == 4 ? R.drawable.prog04 : id == 3 ? R.drawable.prog03 : id == 2 ? R.drawable.prog02 : R.drawable.prog01).b().z(iconView);
                            }
                        } else {
                            lockView.setVisibility(View.VISIBLE);
                            iconView.setVisibility(View.GONE);
                        }
                        break;
                    }
                    // An empty comments string is replaced by the hint text.
                    case 9:
                        ((CommentViewHolder) holder).commentView.setText(StringUtils.isEmptyString(m5.comments, "") ? trainingActivity.getString(R.string.ateCommentsHint) : m5.comments);
                        break;
                }
                break;
            }
            default: {
                // Durations rows read data as a List of Numbers in seconds or whatever unit
                // formatDurationLong takes; the trailing row at index size gets no binding here.
                List list = (List) data;
                if (getItemViewType(position) == 0) {
                    final CycleViewHolder vh = ((CycleViewHolder) holder);
                    // Rows are numbered from 1 for display, so position 0 reads as cycle 1.
                    vh.title.setText(activity.getString(R.string.amect3Number) + " "+ (position + 1));
                    vh.value.setText(TimeUtils.formatDurationLong(activity, ((Number) list.get(position)).intValue()));
                    // total duration of all cycles up to and including this one
                    int cycleEnd = 0;
                    if (position >= 0) {
                        int index = 0;
                        // Sums durations from index 0 through position. For example, with
                        // durations [60, 120, 30] the row at position 1 adds 60 and 120, giving
                        // 180.
                        do {
                            index++;
                            cycleEnd += ((Number) list.get(index - 1)).intValue();
                        } while (index - 1 != position);
                    }
                    vh.total.setText(TimeUtils.formatDurationLong(activity, cycleEnd));

                    // Click code 14 with this holder lets the shared handler find the cycle that
                    // was clicked through the holder's position.
                    vh.button.setOnClickListener(new ClickHandler(holder, 14, this));
                }
                break;
            }
        }
    }


    /**
     * Training screen; type 5 always shows 10 fixed rows whatever the manager holds.
     */
    public ScreenListAdapter(TrainingEditActivity trainingActivity, TrainingManager manager) {
        super();
        this.type= 5;
        this.activity = trainingActivity;
        this.data= manager;
    }

    /**
     * Meditation settings screen; type 4 always shows 5 fixed rows.
     */
    public ScreenListAdapter(MeditationEditActivity meditationActivity, MeditationData m) {
        super();
        this.type= 4;
        this.activity = meditationActivity;
        this.data= m;
    }

    /**
     * Info article screen; the delegating handler is kept in extra for the listeners built during
     * binding.
     */
    public ScreenListAdapter(InfoViewActivity infoActivity, InfoArticlePage mInfoAdapter, DelegatingHandler delegatingHandler) {
        super();
        this.type=3;
        this.activity = infoActivity;
        this.data= mInfoAdapter;
        this.extra = delegatingHandler;
    }

    /**
     * Durations list used as the nested list of meditation mode 3; type 6 has no case of its own
     * in the create and bind switches, so it is handled by their default branches.
     */
    public ScreenListAdapter(MeditationEditActivity meditationActivity, ArrayList durations){
        super();
        this.type=6;
        this.activity = meditationActivity;
        this.data = durations;
    }


    /**
     * listKind 0 loads the general FAQ arrays, and any other value loads the pro question arrays.
     * Titles go into data and texts into extra, matched by index.
     */
    public ScreenListAdapter(final FaqActivity faqActivity, final int listKind) {
        super();
        this.type= 2;
        this.activity = faqActivity;
        this.data = faqActivity.getResources().getStringArray(listKind==0 ? R.array.faqTitle : R.array.proQuestionTitles);
        this.extra = faqActivity.getResources().getStringArray(listKind==0 ? R.array.faqText : R.array.proQuestionTexts);
    }




    /**
     * Tells onCreateViewHolder which layout a position needs; types 0 and any unlisted type use
     * the single default view type 0.
     */
    @Override
    public int getItemViewType(int position) {
        switch (type){
            case 0:return super.getItemViewType(position);
            // Backup rows: every row but the last gets 0, and the last row gets 1.
            case 1:return position < ((ArrayList<?>)data).size()-1 ? 0 : 1;
            case 4:return position;
            // FAQ: positions inside the title array are questions (0), and the extra slot after
            // them is the feedback row (1).
            case 2:return position < ((String[]) data).length ? 0 : 1;
            // Info: the slot equal to the subtitle count is the review row (2); otherwise odd
            // positions are 1 and even positions are 0.
            case 3:return position == ((InfoArticlePage)data).subTitles.size() ? 2 : position % 2 == 1 ? 1 : 0;
            case 5:return position;
            // Durations: positions inside the list are cycle rows (0), and the one extra slot is
            // the trailing row (1).
            case 6:return position < ((List<?>)data).size() ? 0 : 1;
            default:return super.getItemViewType(position);
        }
    }

    /**
     * Each count includes any extra trailing row that the view types expect, so the FAQ, info and
     * durations screens show one row more than their data holds.
     */
    @Override
    public final int getItemCount() {
        switch (type){
            case 0: return ((ArrayList<?>) data).size();
            case 1: return ((ArrayList<?>) data).size();
            case 3: return ((InfoArticlePage)data).subTitles.size()+1;
            case 4:return 5;
            case 2: return ((String[]) data).length+1;
            // Training always has 10 rows, 0 to 9, matching the cases in onBindViewHolder.
            case 5: return 10;
            case 6: return ((List<?>) data).size()+1;
            // Unlisted types, including 6, count the list plus one trailing row.
            default: return  ((List<?>)data).size()+1;
        }
    }

    // icon padding in dp for the given page of the current article
    public int getItemPadding(int index){
        // Depends on which article the page shows. For article 2, index 0 gives 32, indices 1 and
        // 2 give 16, and later pages give 40; articles 0, 3, 5 and 6 give 40, article 4 gives 12,
        // and any other article gives 0.
        switch (((InfoArticlePage)data).position) {
            case 2: return index == 0 ? 32 : (index == 1 || index == 2 ? 16 : 40);
            case 3: return 40;
            case 4: return 12;
            case 5: return  40;
            case 6: return  40;
            case 0: return 40;
            default: return 0;
        }
    }
}
