/*
 * Handles three training-screen buttons, picked by the action code. Code 0 opens the tutorial, and
 * code 1 sets breathSide to PASSED if it was LEFT and to LEFT otherwise. Any other code dismisses
 * the tutorial overlay. On the first dismissal it counts finished mode-0 trainings. With none, it
 * builds a five-step guided tutorial over the training views and returns without starting
 * training. In all other cases it fades in the tutorial group and calls startTraining.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Locale;

import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.TrainingActivity;
import taltelin.breathing.prana.meditate.helpers.BProgressNew;

public final class TrainingClickHandler implements View.OnClickListener {
  public final int action;
  public final TrainingActivity activity;

  /**
   * The action value is fixed per listener, so each button gets its own instance.
   */
  public TrainingClickHandler(TrainingActivity trainingActivity, int action) {
    this.action = action;
    this.activity = trainingActivity;
  }

  @Override
  public final void onClick(View view) {
    int action = this.action;
    TrainingActivity trainingActivity = this.activity;
    switch (action) {
      case 0: {
        int requestCode = TrainingActivity.REQUEST_CODE;
        trainingActivity.showTutorial();
        return;
      }
      case 1: {
        BreathSide breathSide = trainingActivity.breathSide;
        BreathSide nextSide = BreathSide.LEFT;
        // Any value other than LEFT, including PASSED itself, becomes LEFT; only LEFT turns into
        // PASSED.
        if (breathSide == nextSide) {
          nextSide = BreathSide.PASSED;
        }
        trainingActivity.breathSide = nextSide;
        return;
      }
      default: {
        int requestCode = TrainingActivity.REQUEST_CODE;
        // The activationFlow2 flag defaults to true and is cleared right after logging, so the
        // analytics event fires once per preferences store.
        if (trainingActivity.getSharedPreferences("mypref", 0).getBoolean("activationFlow2", true)) {
          trainingActivity.getSharedPreferences("mypref", 0).edit().putBoolean("activationFlow2", false).apply();
          FirebaseAnalytics.getInstance(trainingActivity).a(null, "even_in_train_started");
        }
        trainingActivity.tutorialActive = false;
        TrainingBinding trainingBinding = trainingActivity.binding;
        // throwUninitializedProperty throws, so the following throw null is never reached. The
        // same pattern guards each late-initialised field below.
        if (trainingBinding == null) {
          StringUtils.throwUninitializedProperty("binding");
          throw null;
        }
        View overlay = trainingBinding.tutorialOverlay;
        // The overlay fades out over 300 ms, and the attached listener receives the end of that
        // animation.
        overlay.animate().alpha(0.0f).setDuration(300L).setListener(new ViewAnimationListener(1, overlay));
        StatisticsBinding statisticsBinding = trainingActivity.mTutorial;
        if (statisticsBinding == null) {
          StringUtils.throwUninitializedProperty("mTutorial");
          throw null;
        }
        Context context = (TrainingActivity) statisticsBinding.activity;
        // The flag is cleared before the database is checked, so this branch runs at most once
        // even when trainings already exist.
        if (context.getSharedPreferences("mypref", 0).getBoolean("isNeedToShowTutorial", true)) {
          SharedPreferences preferences = context.getSharedPreferences("mypref", 0);
          SharedPreferences.Editor editor = preferences.edit();
          editor.putBoolean("isNeedToShowTutorial", false);
          editor.apply();
          SQLiteOpenHelper helper = new BreathingDbHelper(context);
          SQLiteDatabase readableDatabase = helper.getReadableDatabase();
          // A count(*) query always yields one row; the getCount check only guards moveToFirst.
          // Cursor, database and helper are each closed before the count is used.
          Cursor query = readableDatabase.rawQuery("select count(*) as cn from ttraindone where mode = 0", null);
          int doneCount = 0;
          if (query.getCount() > 0) {
            query.moveToFirst();
            doneCount = query.getInt(query.getColumnIndex("cn"));
          }
          query.close();
          readableDatabase.close();
          helper.close();
          // The tutorial runs only while no training has been finished yet.
          if (doneCount <= 0) {
            StatisticsBinding tutorial = trainingActivity.mTutorial;
            if (tutorial == null) {
              StringUtils.throwUninitializedProperty("mTutorial");
              throw null;
            }
            TrainingBinding tutorialBinding = trainingActivity.binding;
            if (tutorialBinding == null) {
              StringUtils.throwUninitializedProperty("binding");
              throw null;
            }
            TrainingManager2 trainingManager = trainingActivity.mTrainingManager;
            if (trainingManager == null) {
              StringUtils.throwUninitializedProperty("mTrainingManager");
              throw null;
            }
            WrapperAdapter wrapperAdapter = new WrapperAdapter(18, trainingActivity);
            tutorial.binding = tutorialBinding;
            tutorial.trainingManager = trainingManager;
            tutorial.callback = wrapperAdapter;
            TrainingActivity tutorialActivity = (TrainingActivity) tutorial.activity;
            TextView stepCountText = tutorial.getViews2().stepCountText;
            TrainingManager2 stepsManager = (TrainingManager2) tutorial.trainingManager;
            if (stepsManager == null) {
              StringUtils.throwUninitializedProperty("mTrainingManager");
              throw null;
            }
            // The step number is shown 1-based: currentStep 0 with five steps reads "1 / 5".
            stepCountText.setText(stepsManager.currentStep + 1 + " / " + stepsManager.steps.size());
            TextView timeText = tutorial.getViews2().timeText;
            TrainingManager2 lengthManager = (TrainingManager2) tutorial.trainingManager;
            if (lengthManager == null) {
              StringUtils.throwUninitializedProperty("mTrainingManager");
              throw null;
            }
            int length = lengthManager.length;
            // Converts a length in seconds to minutes and seconds. For example, 125 gives "02:05",
            // 0 takes the literal "00:00", and 6000 gives "100:00", because %02d only sets a
            // minimum width.
            timeText.setText(length == 0 ? "00:00"
                : String.format(Locale.US, "%02d:%02d",
                    Arrays.copyOf(new Object[]{Integer.valueOf(length / 60), Integer.valueOf(length % 60)}, 2)));
            tutorial.getViews2().tutorialOverlay.setVisibility(View.GONE);
            tutorial.getViews2().tutorialGroup.setVisibility(View.GONE);
            tutorial.getViews2().contentView.setVisibility(View.VISIBLE);
            tutorial.getViews2().titleText.setText("");
            // The progress view is given four values (3, 0, 3, 0) and reset to step 0 and progress
            // 0 before the tutorial points at it.
            tutorial.getViews2().progress.setBDataL(ArrayUtils.toList(new Float[]{Float.valueOf(3.0f), Float.valueOf(0.0f), Float.valueOf(3.0f), Float.valueOf(0.0f)}));
            tutorial.getViews2().progress.setStep(0);
            tutorial.getViews2().progress.setProgress(0);

            // The first step has no target view and uses the plain tutorial layout with two
            // actions.
            TutorialStepConfig config1 = new TutorialStepConfig();
            TutorialStepState state1 = new TutorialStepState();
            TutorialAction action1 = new TutorialAction(tutorial, 0);
            config1.layoutRes = R.layout.view_tutorial;
            config1.primaryAction = action1;
            config1.secondaryAction = new TutorialCallback(tutorial);
            config1.enabled = true;
            TutorialStep step1 = new TutorialStep(tutorialActivity, config1, state1);

            // The second step targets the progress view and is the only one that uses the top
            // layout.
            TutorialStepConfig config2 = new TutorialStepConfig();
            TutorialStepState state2 = new TutorialStepState();
            BProgressNew progress = tutorial.getViews2().progress;
            config2.target = new DelegatingHandler(20, progress);
            TutorialCallback2 callback2 = new TutorialCallback2(tutorial);
            config2.layoutRes = R.layout.view_tutorial_top;
            config2.primaryAction = callback2;
            config2.secondaryAction = new MediaEvents(tutorial);
            config2.enabled = true;
            TutorialStep step2 = new TutorialStep(tutorialActivity, config2, state2);

            TutorialStepConfig config3 = new TutorialStepConfig();
            TutorialStepState state3 = new TutorialStepState();
            TextView subtitleText = tutorial.getViews2().subtitleText;
            config3.target = new DelegatingHandler(20, subtitleText);
            ConfirmCallback confirmCallback = new ConfirmCallback(27, tutorial);
            config3.layoutRes = R.layout.view_tutorial;
            config3.primaryAction = confirmCallback;
            config3.secondaryAction = new DelegatingHandler(26, tutorial);
            config3.enabled = true;
            TutorialStep step3 = new TutorialStep(tutorialActivity, config3, state3);

            // The fourth step targets the title text and sets no secondary action.
            TutorialStepConfig config4 = new TutorialStepConfig();
            TutorialStepState state4 = new TutorialStepState();
            TextView titleText = tutorial.getViews2().titleText;
            config4.target = new DelegatingHandler(20, titleText);
            TutorialAction action4 = new TutorialAction(tutorial, 1);
            config4.layoutRes = R.layout.view_tutorial;
            config4.primaryAction = action4;
            config4.enabled = true;
            TutorialStep step4 = new TutorialStep(tutorialActivity, config4, state4);

            TutorialStepConfig config5 = new TutorialStepConfig();
            TutorialStepState state5 = new TutorialStepState();
            TutorialCallback callback5 = new TutorialCallback(tutorial);
            config5.layoutRes = R.layout.view_tutorial;
            config5.primaryAction = callback5;
            config5.secondaryAction = new TutorialCallback2(tutorial);
            config5.enabled = true;
            TutorialStep step5 = new TutorialStep(tutorialActivity, config5, state5);

            // The holder's target is a LinkedList. The steps are queued in the order built, and
            // drainQueue is called only once all five are in.
            TypedHolder holder = new TypedHolder(19);
            LinkedList steps = (LinkedList) holder.target;
            steps.add(step1);
            steps.add(step2);
            steps.add(step3);
            steps.add(step4);
            steps.add(step5);
            holder.drainQueue();
            // Returning here skips the code below, so training does not start while this tutorial
            // runs.
            return;
          }
        }
        // Reached when the tutorial flag was already cleared or a finished training exists.
        TrainingBinding groupBinding = trainingActivity.binding;
        if (groupBinding == null) {
          StringUtils.throwUninitializedProperty("binding");
          throw null;
        }
        Group group = groupBinding.tutorialGroup;
        // Visibility 0 is View.VISIBLE. The group starts fully transparent and fades in over 3000
        // ms, and the null listener drops any listener left on the view's animator.
        group.setVisibility(0);
        group.setAlpha(0.0f);
        group.animate().alpha(1.0f).setDuration(3000L).setListener(null);
        // Called right away, so training starts while the group is still fading in.
        trainingActivity.startTraining();
        return;
      }
    }
  }
}
