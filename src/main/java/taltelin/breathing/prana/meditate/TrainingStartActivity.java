/*
 * Shows the start screen for one breathing training and opens the training from it. onCreate binds
 * every view, takes the training id from the intent or else from the newest completed training,
 * builds a TrainingManager and decides from the stored "pro_version_enabled" and new-user flags
 * whether the training is locked. onStart calls updateViews each time the screen becomes visible.
 * When the user returns from TrainingEditActivity, onStart first reloads the manager and reruns
 * setupControls. setupControls wires the difficulty switch, time field and level slider, and
 * updateLevelLabels turns the slider value into the level texts. launchTraining either opens
 * MoneyActivity for a locked training or opens the training and finishes this screen.
 */
package taltelin.breathing.prana.meditate;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.sentry.android.core.n0;

import java.util.ArrayList;

import unnamed.BreathingDbHelper;
import unnamed.ConfigDispatcher;
import unnamed.DrawableLoader;
import unnamed.DurationFactory;
import unnamed.ListDialogHelper;
import unnamed.LocaleWrapper;
import unnamed.MultiActionFunction;
import unnamed.ResourceHost;
import unnamed.StringUtils;
import unnamed.TrainChallengeStore;
import unnamed.TrainingManager;
import unnamed.TrainingStartBinding;
import unnamed.TrainingStartClickListener;
import unnamed.TrainingSwitchListener;
import unnamed.TrainingSliderListener;
import unnamed.TrainingTextWatcher;
import unnamed.UiHelper;
import unnamed.ViewFinder;
import unnamed.l05;

public final class TrainingStartActivity extends ResourceHost {
    public static final int defaultFlag = 0;

    /**
     * Assigned in onCreate only after every required view was found. When a view is missing it
     * stays null and onCreate returns before setting any content.
     */
    public TrainingStartBinding binding;

    /**
     * Created in onCreate from the chosen training id and reloaded in onStart after an edit.
     * updateViews, setupControls, the menu and launchTraining all read it.
     */
    public TrainingManager trainingManager;
    /**
     * Set when the edit screen is launched and cleared by the next onStart, which reloads the
     * training only in that case.
     */
    public boolean editRequested;
    /**
     * True when this training is locked for the current user. It hides the edit menu item, puts a
     * crown icon on the start button and makes launchTraining open MoneyActivity instead of the
     * training.
     */
    public boolean showPremium;

    @Override
    public final void attachBaseContext(Context newBase) {
        // The framework receives the context returned by LocaleWrapper.wrap, so resources and
        // strings of this activity are resolved through it.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    public final void finish() {
        super.finish();
        // Every finish through this method plays the slide-out transition; launchTraining calls
        // superFinish and applies the transition itself instead.
        UiHelper.overrideTransition(this, R.anim.from_left_new, R.anim.right_out_new);
    }

    /**
     * Refreshes everything shown from trainingManager: header, duration, completion count and
     * description. It runs from onStart, which follows onCreate, so the first fill of the screen
     * also happens there.
     */
    public final void updateViews() {
        View descriptionLayout = (ConstraintLayout) binding.amtsDescrL;

        boolean editable = trainingManager.editable;
        // The description block is hidden only for an editable training with an empty comment.
        // Built-in trainings always show it.
        descriptionLayout.setVisibility(editable && StringUtils.areEqual(trainingManager.comments, "") ? View.GONE : View.VISIBLE);


        // Steps are rebuilt and the length adjusted before length is read below, so the duration
        // shown reflects the current configuration.
        trainingManager.buildSteps();
        trainingManager.adjustLength();

        TextView tvname = (TextView) binding.amtsProgramName;

        tvname.setText(trainingManager.name);
        // The name background must be a GradientDrawable, otherwise this cast throws. Its color is
        // derived from the training id, and Color.parseColor throws on a string it cannot parse.
        GradientDrawable nameBackground = (GradientDrawable) ((TextView) binding.amtsProgramName).getBackground();
        nameBackground.setColor(Color.parseColor(StringUtils.colorHex(trainingManager.trainingId)));
        ((TextView) binding.amtsSubTitle).setText(StringUtils.trainingName(this, trainingManager.trainingId));
        ((ConstraintLayout) binding.amtsDescrL).setOnClickListener(new TrainingStartClickListener(this, 0));

        // length is taken in seconds and split into minutes and the remainder.
        int len = trainingManager.length;
        int min = len / 60;
        int sec = len % 60;
        // Round to the nearest minute
        if (sec > 30) {
            min++;
        }
        TextView durationView = (MaterialTextView) binding.amtsDuration;
        // A zero length shows "00:00". Up to 60 seconds shows the raw seconds, for example "45"
        // followed by the seconds string. Longer trainings show the rounded minutes.
        String dur = (len == 0 ? "00:00" :
                (len <= 60) ? len + " " + getString(R.string.secAverage) : min + " " + getString(R.string.minAverage)

        );
        durationView.setText(dur);


        int completedCnt = 0;
        int trainingIdValue = trainingManager.trainingId;
        BreathingDbHelper dbHelper = new BreathingDbHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Counts the completed sessions of this training in ttraindone. The id is an int, so it is
        // concatenated straight into the query.
        String query = "select count(*) as cn from ttraindone where trainId = " + trainingIdValue;
        Cursor countCursor = db.rawQuery(query, null);
        // A count(*) query returns a single row even with no matches, so this branch reads 0 in
        // that case.
        if (countCursor.getCount() > 0) {
            countCursor.moveToFirst();
            completedCnt = countCursor.getInt(countCursor.getColumnIndex("cn"));
        }
        countCursor.close();
        // The database and helper are closed here because a new helper is opened on every refresh.
        db.close();
        dbHelper.close();

        // With zero completions the "no" string is used unformatted. Otherwise the "yes" string is
        // formatted with the count.
        String trCountText = getString(completedCnt == 0 ? R.string.amtsCompletedCntNo : R.string.amtsCompletedCntYes);
        if (completedCnt != 0) {
            trCountText = String.format(trCountText, completedCnt);
        }
        ((TextView) binding.amtsCompletedCnt).setText(trCountText);

        ((TextView) binding.amtsDescr).setVisibility(completedCnt == 0 ? View.VISIBLE : View.GONE);
        ((ImageView) binding.amtsArrow).setImageResource(((TextView) binding.amtsDescr).getVisibility() == View.VISIBLE ? R.drawable.ic_arrow_up : R.drawable.ic_next);
        // Editable trainings show the user's own comment. Built-in ones take their text from the
        // pLongDescr array.
        if (trainingManager.editable) {
            ((TextView) binding.amtsDescr).setText(trainingManager.comments);
        } else {

            int trainingId = trainingManager.trainingId;
            String[] descriptions = this.getResources().getStringArray(R.array.pLongDescr);
            // Training ids start at 1, so id 3 reads element 2. An id outside the array falls back
            // to element 0.
            String descr = (trainingId - 1 >= 0 && trainingId - 1 < descriptions.length) ? descriptions[trainingId - 1] : descriptions[0];
            ((TextView) binding.amtsDescr).setText(descr);
        }


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent so it can become the content view only after the
        // lookups below succeed.
        View root = getLayoutInflater().inflate(R.layout.activity_training_start, null, false);
        TrainingStartBinding binding = null;
        // missingId always holds the id about to be checked, so a failed lookup breaks out of the
        // block with the id that is missing.
        int missingId = R.id.amtsArrow;
        findViews:
        {
            ImageView amtsArrow = (ImageView) ViewFinder.findChildViewById(R.id.amtsArrow, root);
            if (amtsArrow == null) break findViews;
            missingId = R.id.amtsAutoS;
            SwitchCompat amtsAutoS = (SwitchCompat) ViewFinder.findChildViewById(R.id.amtsAutoS, root);
            if (amtsAutoS == null) break findViews;
            missingId = R.id.amtsCompletedCnt;
            TextView amtsCompletedCnt = (TextView) ViewFinder.findChildViewById(R.id.amtsCompletedCnt, root);
            if (amtsCompletedCnt == null) break findViews;
            missingId = R.id.amtsDescr;
            TextView amtsDescr = (TextView) ViewFinder.findChildViewById(R.id.amtsDescr, root);
            if (amtsDescr == null) break findViews;
            missingId = R.id.amtsDescrL;
            ConstraintLayout amtsDescrL = (ConstraintLayout) ViewFinder.findChildViewById(R.id.amtsDescrL, root);
            if (amtsDescrL == null) break findViews;
            missingId = R.id.amtsDiffL;
            ConstraintLayout amtsDiffL = (ConstraintLayout) ViewFinder.findChildViewById(R.id.amtsDiffL, root);
            if (amtsDiffL == null) break findViews;
            missingId = R.id.amtsDuration;
            MaterialTextView amtsDuration = (MaterialTextView) ViewFinder.findChildViewById(R.id.amtsDuration, root);
            if (amtsDuration == null) break findViews;
            missingId = R.id.amtsLevels;
            Slider amtsLevels = (Slider) ViewFinder.findChildViewById(R.id.amtsLevels, root);
            if (amtsLevels == null) break findViews;
            missingId = R.id.amtsLevelsFrom;
            // amtsLevelsFrom, amtsStatusL, amtsTitle, amtsToolbarL and nestedScrollView must
            // exist, but they are only checked and not kept in the binding.
            if ((TextView) ViewFinder.findChildViewById(R.id.amtsLevelsFrom, root) == null) break findViews;
            missingId = R.id.amtsPremium;
            ImageView amtsPremium = (ImageView) ViewFinder.findChildViewById(R.id.amtsPremium, root);
            if (amtsPremium == null) break findViews;
            missingId = R.id.amtsProgramName;
            TextView amtsProgramName = (TextView) ViewFinder.findChildViewById(R.id.amtsProgramName, root);
            if (amtsProgramName == null) break findViews;
            missingId = R.id.amtsStart;
            MaterialButton amtsStart = (MaterialButton) ViewFinder.findChildViewById(R.id.amtsStart, root);
            if (amtsStart == null) break findViews;
            missingId = R.id.amtsStatus;
            TextView amtsStatus = (TextView) ViewFinder.findChildViewById(R.id.amtsStatus, root);
            if (amtsStatus == null) break findViews;
            missingId = R.id.amtsStatusComment;
            TextView amtsStatusComment = (TextView) ViewFinder.findChildViewById(R.id.amtsStatusComment, root);
            if (amtsStatusComment == null) break findViews;
            missingId = R.id.amtsStatusL;
            if ((LinearLayout) ViewFinder.findChildViewById(R.id.amtsStatusL, root) == null) break findViews;
            missingId = R.id.amtsSubTitle;
            TextView amtsSubTitle = (TextView) ViewFinder.findChildViewById(R.id.amtsSubTitle, root);
            if (amtsSubTitle == null) break findViews;
            missingId = R.id.amtsTime;
            TextView amtsTime = (TextView) ViewFinder.findChildViewById(R.id.amtsTime, root);
            if (amtsTime == null) break findViews;
            missingId = R.id.amtsTimeE;
            EditText amtsTimeE = (EditText) ViewFinder.findChildViewById(R.id.amtsTimeE, root);
            if (amtsTimeE == null) break findViews;
            missingId = R.id.amtsTitle;
            if ((TextView) ViewFinder.findChildViewById(R.id.amtsTitle, root) == null) break findViews;
            missingId = R.id.amtsToolbar;
            MaterialToolbar amtsToolbar = (MaterialToolbar) ViewFinder.findChildViewById(R.id.amtsToolbar, root);
            if (amtsToolbar == null) break findViews;
            missingId = R.id.amtsToolbarL;
            if ((AppBarLayout) ViewFinder.findChildViewById(R.id.amtsToolbarL, root) == null) break findViews;
            // Unlike the other checks, missingId is set only inside the failing branch; the
            // reported id is the same either way.
            if ((NestedScrollView) ViewFinder.findChildViewById(R.id.nestedScrollView, root) == null) {
                missingId = R.id.nestedScrollView;
                break findViews;
            }
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            binding = new TrainingStartBinding(rootLayout, amtsArrow, amtsAutoS, amtsCompletedCnt,
                    amtsDescr, amtsDescrL, amtsDiffL, amtsDuration, amtsLevels,
                    amtsPremium, amtsProgramName, amtsStart, amtsStatus, amtsStatusComment,
                    amtsSubTitle, amtsTime, amtsTimeE, amtsToolbar);
        }
        // Reached with binding null only after a break. The activity then returns without a
        // content view, and trainingManager is never created.
        if (binding == null) {
            n0.g("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            return;
        }
        this.binding = binding;
        setContentView(root);
        UiHelper.enableEdgeToEdge(this);
        var toolbar = binding.amtsToolbar;
        setSupportActionBar((MaterialToolbar) toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // An empty title keeps the toolbar clear; the training name is shown in amtsProgramName
        // instead.
        setTitle("");

        // Training 1 is used when the intent carries no usable id and no completed training with
        // mode 0 or 1 exists.
        int trainingIdValue = 1;

        if (getIntent().hasExtra("TRAINING_ID")) {
            Bundle extras = getIntent().getExtras();
            // When the extra is present the extras bundle is read; a null bundle keeps the default
            // of 1.
            trainingIdValue = extras != null ? extras.getInt("TRAINING_ID") : trainingIdValue;
        } else {
            BreathingDbHelper dbHelper = new BreathingDbHelper(this);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // Fall back to the last completed training
            String getLastTrain = "select * from ttraindone where mode <= 1 order by _id desc limit 1";
            Cursor cLastDone = db.rawQuery(getLastTrain, null);
            // The newest row by _id among trainings done with mode at most 1 supplies the id. An
            // empty table keeps 1.
            if (cLastDone.getCount() > 0) {
                cLastDone.moveToFirst();
                trainingIdValue = cLastDone.getInt(cLastDone.getColumnIndex("trainId"));

            }
            cLastDone.close();
            db.close();
            dbHelper.close();
        }

        trainingManager = new TrainingManager(this, trainingIdValue);

        // Both flags are read from the private "mypref" file (mode 0 is MODE_PRIVATE) and default
        // to false.
        boolean proEnabled = getSharedPreferences("mypref", 0).getBoolean("pro_version_enabled", false);
        boolean isNewUser = getSharedPreferences("mypref", 0).getBoolean("keyIsNewUserxy01", false);
        // The listed ids are locked for anyone without the pro flag. Ids 8, 10, 11 and 15 are
        // locked only for a user who also has the new-user flag. Every other id is free. For
        // example, id 8 without pro and with isNewUser false gives showPremium false.
        switch (trainingManager.trainingId) {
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
                //Premium for all
                showPremium = !proEnabled;
                break;
            case 8:
            case 10:
            case 11:
            case 15:
                showPremium = !proEnabled && isNewUser;
                break;
            default:
                //Free
                showPremium = false;
                break;
        }


        ((MaterialButton) binding.amtsStart).setOnClickListener(new TrainingStartClickListener(this, 3));
        ((MaterialButton) binding.amtsStart).setIcon(showPremium ? DrawableLoader.getDrawable(this, R.drawable.ic_crown_20) : null);
        // IS_SELECTION is checked after the premium text, so in selection mode its label wins even
        // for a locked training.
        if (showPremium) ((MaterialButton) binding.amtsStart).setText(getString(R.string.amtsStart));
        if (getIntent().hasExtra("IS_SELECTION"))
            ((MaterialButton) binding.amtsStart).setText(getString(R.string.amtsStartSelection));

        ((MaterialTextView) binding.amtsDuration).setOnClickListener(new TrainingStartClickListener(this, 4));
        // Controls are set up once here. updateViews is left to onStart, which the lifecycle runs
        // next.
        setupControls();

        // The app bar layout is looked up through the activity after setContentView; the binding
        // does not hold it.
        final View controlsLayout = findViewById(R.id.amtsToolbarL);

        l05.u(controlsLayout, new ConfigDispatcher(8));

        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        ListDialogHelper.addBackCallback(onBackPressedDispatcher, this, new MultiActionFunction(16, this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_train_start, menu);
        MenuItem editItem = menu.findItem(R.id.menu_ts_edit);

        // A locked training cannot be edited, so the edit entry is hidden whenever showPremium is
        // true.
        editItem.setVisible(!this.showPremium);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the editor for the same training id. editRequested makes onStart reload the
            // training from the database when this screen becomes visible again.
            case R.id.menu_ts_edit:
                int trainId = this.trainingManager.trainingId;
                Intent intent = new Intent(this, TrainingEditActivity.class);
                intent.putExtra("TRAINING_ID", trainId);
                this.startActivity(intent);

                this.editRequested = true;
                return true;
            // Any other item, including the toolbar's up arrow, closes the screen with the
            // slide-out transition.
            default:
                this.finish();
                return true;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The reload happens only after an edit was requested. A plain return to the screen only
        // reruns updateViews.
        if (this.editRequested) {
            this.editRequested = false;
            TrainingManager manager = this.trainingManager;

            manager.loadFromDatabase();
            // A training deleted in the editor finishes this screen. setupControls and updateViews
            // still run for this pass.
            if (this.trainingManager.deleted) {
                this.finish();
            }

            this.setupControls();
        }

        this.updateViews();
    }

    /**
     * Static and given the activity, so the start button's listener type can call it. Each branch
     * returns or finishes the screen, so only one path runs.
     */
    public static void launchTraining(TrainingStartActivity activity) {

        // A locked training shows the long toast and opens MoneyActivity with feature code 0. This
        // screen stays open underneath.
        if (activity.showPremium) {
            String text = activity.getString(R.string.proAllPrograms);
            Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
            Intent moneyIntent = new Intent(activity, MoneyActivity.class);
            moneyIntent.putExtra("premiumFeatureCode", 0);
            ActivityOptions options = ActivityOptions.makeCustomAnimation(
                    activity, R.anim.from_right_new, R.anim.left_out_new);

            activity.startActivity(moneyIntent, options.toBundle());

            return;
        }

        boolean isSelection = activity.getIntent().hasExtra("IS_SELECTION");

        // In selection mode "isNeedCloseOnStart" is stored and a state of 0 is recorded in
        // TrainChallengeStore for this training before the training opens.
        if (isSelection) {
            SharedPreferences preferences = activity.getSharedPreferences("mypref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("isNeedCloseOnStart", true);
            editor.apply();

            int trainingId = activity.trainingManager.trainingId;
            TrainChallengeStore challengeStore = new TrainChallengeStore(activity, trainingId);
            challengeStore.insertState(0);

            DurationFactory.openTraining(activity, activity.trainingManager.trainingId);
            // superFinish skips the transition in the overridden finish, and the next line applies
            // the same transition directly.
            activity.superFinish();
            UiHelper.overrideTransition(activity, R.anim.from_left_new, R.anim.right_out_new);

            return;
        }

        // The flag defaults to true, so only the first start in normal mode sends the
        // "even_train_started" event; the flag is then set to false.
        boolean firstActivation = activity.getSharedPreferences("mypref", Context.MODE_PRIVATE).getBoolean("activationFlow1", true);
        if (firstActivation) {
            activity.getSharedPreferences("mypref", Context.MODE_PRIVATE).edit().putBoolean("activationFlow1", false).apply();

            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
            analytics.a(null, "even_train_started");
        }

        DurationFactory.openTraining(activity, activity.trainingManager.trainingId);
        activity.superFinish();
        UiHelper.overrideTransition(activity, R.anim.from_left_new, R.anim.right_out_new);

    }

    /**
     * Editable trainings hide the whole difficulty block. Built-in trainings get the auto switch,
     * time field and level slider filled from difficultyConfig, plus their listeners.
     */
    public final void setupControls() {
        if (this.trainingManager.editable) {
            ((ConstraintLayout) binding.amtsDiffL).setVisibility(View.GONE);
        } else {

            SharedPreferences preferences = this.getSharedPreferences("mypref", 0);
            boolean proValid = preferences.getBoolean("pro_version_enabled", false);

            ((SwitchCompat) this.binding.amtsAutoS).setChecked(this.trainingManager.difficultyConfig.enabled);

            boolean autoEnabled = this.trainingManager.difficultyConfig.enabled;

            // With auto difficulty on, a pro user sees the time field. A non-pro user sees only
            // the premium icon; the switch is made INVISIBLE so its space is kept. With auto
            // difficulty off, the icon, field and time label are all hidden.
            if (autoEnabled) {
                if (proValid) {
                    ((EditText) this.binding.amtsTimeE).setVisibility(View.VISIBLE);
                    ((ImageView) this.binding.amtsPremium).setVisibility(View.GONE);
                } else {
                    ((EditText) this.binding.amtsTimeE).setVisibility(View.GONE);
                    ((TextView) this.binding.amtsTime).setVisibility(View.GONE);
                    ((SwitchCompat) this.binding.amtsAutoS).setVisibility(View.INVISIBLE);
                    ((ImageView) this.binding.amtsPremium).setVisibility(View.VISIBLE);
                }
            } else {
                ((ImageView) this.binding.amtsPremium).setVisibility(View.GONE);
                ((EditText) this.binding.amtsTimeE).setVisibility(View.GONE);
                ((TextView) this.binding.amtsTime).setVisibility(View.GONE);
            }

            ((EditText) this.binding.amtsTimeE).setText(String.valueOf(this.trainingManager.difficultyConfig.value));
            // The slider runs from 1 to one more than the number of levels; for example, 4 levels
            // give a range of 1 to 5.
            float mmax = (float) (1 + ((ArrayList<?>) trainingManager.difficultyConfig.levels).size());
            ((Slider) this.binding.amtsLevels).setValueTo(mmax);
            ((Slider) this.binding.amtsLevels).setValueFrom(1.0F);
            ((SwitchCompat) this.binding.amtsAutoS).setOnCheckedChangeListener(new TrainingSwitchListener(proValid, this));
            // Only non-pro users get click listeners on the time label and the premium icon.
            if (!proValid) {
                ((TextView) this.binding.amtsTime).setOnClickListener(new TrainingStartClickListener(this, 1));
                ((ImageView) this.binding.amtsPremium).setOnClickListener(new TrainingStartClickListener(this, 2));
            }

            Slider mTimeSlider = (Slider) this.binding.amtsLevels;
            TrainingManager mTrainingManager = this.trainingManager;
            int mTrainingDifficulty = mTrainingManager.difficulty;
            // A difficulty of 0 maps to 0, and any other value d maps to d+1. The value is then
            // divided by the slider's top value; for example, difficulty 2 with a top of 5 gives
            // 0.6.
            int mDifficulty = mTrainingDifficulty == 0 ? 0 : (mTrainingDifficulty + 1);
            float sliderPosition = (float) mDifficulty / mTimeSlider.getValueTo();
            mTimeSlider.setValue(sliderPosition);

            // The slider is then set to difficulty+1 whenever that fits the range; for example,
            // difficulty 2 puts it at 3 when the top is 5.
            float nextLevel = (float) (this.trainingManager.difficulty + 1);
            if (nextLevel <= ((Slider) this.binding.amtsLevels).getValueTo()) {
                ((Slider) this.binding.amtsLevels).setValue(nextLevel);
            }

            // The labels are filled for the position just set, before the change listener is
            // attached.
            this.updateLevelLabels();
            TrainingSliderListener sliderListener = new TrainingSliderListener(this);

            ((Slider) binding.amtsLevels).addOnChangeListener(sliderListener);
            ((EditText) this.binding.amtsTimeE).addTextChangedListener(new TrainingTextWatcher(proValid, this));
        }
    }

    /**
     * A slider value of 1 is the base level and shows the level0 text with the comment hidden.
     * Higher values show "level N" and a percentage increase.
     */
    public final void updateLevelLabels() {
        if (((Slider) this.binding.amtsLevels).getValue() > 1.0F) {
            TextView statusComment = (TextView) this.binding.amtsStatusComment;
            String increaseFormat = this.getString(R.string.levelIncrease);
            int increase = (int) (this.trainingManager.speedFactor * (float) 100);
            statusComment.setText(String.format(increaseFormat, increase));
            TextView status = (TextView) this.binding.amtsStatus;
            String levelLabel = this.getString(R.string.level);
            int level = (int) ((Slider) this.binding.amtsLevels).getValue();
            status.setText(levelLabel + " " + level);
            ((TextView) this.binding.amtsStatusComment).setVisibility(View.VISIBLE);
            statusComment = (TextView) this.binding.amtsStatusComment;
            increaseFormat = this.getString(R.string.levelIncrease);
            // The comment shown is this second format, which replaces the speedFactor-based text
            // set above: level 3 gives (3−1)×10 = 20.
            increase = ((int) ((Slider) this.binding.amtsLevels).getValue() - 1) * 10;
            statusComment.setText(String.format(increaseFormat, increase));
        } else {
            ((TextView) this.binding.amtsStatus).setText(this.getString(R.string.level0));
            ((TextView) this.binding.amtsStatusComment).setVisibility(View.GONE);
        }

    }

    // Finishes without the transition added by the overridden finish()
    private void superFinish() {
        super.finish();
    }
}
