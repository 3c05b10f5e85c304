/*
 * Handles several clicks on the training start screen with one listener class, choosing the action
 * by a case number fixed at construction. Case 0 toggles a details text and its icon, cases 1 and
 * 2 open MoneyActivity with a slide animation, case 3 starts the training, and any other number
 * builds a dialog for choosing the session length from the activity's TrainingManager. Each branch
 * reads the activity's binding or trainingManager at click time, so those must be set before a
 * click arrives or the click throws.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textview.MaterialTextView;
import com.shawnlin.numberpicker.NumberPicker;

import taltelin.breathing.prana.meditate.MoneyActivity;
import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.TrainingStartActivity;

public final class TrainingStartClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 3 falls through to the session
     * length dialog.
     */
    public final int caseId;
    public final TrainingStartActivity activity;

    /**
     * The argument order is activity, then case number; every button shares this class and is told
     * apart only by that number.
     */
    public TrainingStartClickListener(TrainingStartActivity trainingStartActivity, int i) {
        this.caseId = i;
        this.activity = trainingStartActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        Intent intent2;
        switch (this.caseId) {
            case 0:
                // Shows or hides the details text and flips its arrow icon
                TrainingStartActivity trainingStartActivity = this.activity;
                // The binding is read again before each use rather than kept in a local, and each
                // read is null-checked, passing the field name "binding" to
                // StringUtils.throwUninitialized.
                TrainingStartBinding trainingStartBinding = trainingStartActivity.binding;
                if (trainingStartBinding == null) {
                    StringUtils.throwUninitialized("binding");
                    throw null;
                }
                // Visibility 0 is View.VISIBLE, so a shown details text is hidden with 8
                // (View.GONE), which also frees its layout space, and the icon becomes ic_next. A
                // text that is GONE or INVISIBLE falls through and is shown with ic_arrow_up.
                if (((TextView) trainingStartBinding.detailsView).getVisibility() == 0) {
                    TrainingStartBinding trainingStartBinding2 = trainingStartActivity.binding;
                    if (trainingStartBinding2 == null) {
                        StringUtils.throwUninitialized("binding");
                        throw null;
                    }
                    ((TextView) trainingStartBinding2.detailsView).setVisibility(8);
                    TrainingStartBinding trainingStartBinding3 = trainingStartActivity.binding;
                    if (trainingStartBinding3 != null) {
                        ((ImageView) trainingStartBinding3.toggleIcon).setImageResource(R.drawable.ic_next);
                        return;
                    } else {
                        StringUtils.throwUninitialized("binding");
                        throw null;
                    }
                }
                TrainingStartBinding trainingStartBinding4 = trainingStartActivity.binding;
                if (trainingStartBinding4 == null) {
                    StringUtils.throwUninitialized("binding");
                    throw null;
                }
                ((TextView) trainingStartBinding4.detailsView).setVisibility(0);
                TrainingStartBinding trainingStartBinding5 = trainingStartActivity.binding;
                if (trainingStartBinding5 != null) {
                    ((ImageView) trainingStartBinding5.toggleIcon).setImageResource(R.drawable.ic_arrow_up);
                    return;
                } else {
                    StringUtils.throwUninitialized("binding");
                    throw null;
                }
            case 1:
                // Opens the premium screen
                int i = TrainingStartActivity.defaultFlag;
                TrainingStartActivity trainingStartActivity2 = this.activity;
                // The activity is the Context for the explicit Intent that names MoneyActivity.
                Intent intent3 = new Intent(trainingStartActivity2, MoneyActivity.class);
                intent2 = intent3;
                // MoneyActivity receives the int 7 under the premiumFeatureCode key, so a reader
                // of this extra has to fetch it as an int.
                intent2.putExtra("premiumFeatureCode", 7);
                // makeCustomAnimation gives the enter animation (from_right_new) for the new
                // screen and the exit animation (left_out_new) for this one, passed as the options
                // Bundle.
                trainingStartActivity2.startActivity(intent2, ActivityOptions.makeCustomAnimation(trainingStartActivity2, R.anim.from_right_new, R.anim.left_out_new).toBundle());
                return;
            // Runs the same steps as case 1, with the same extra and animations.
            case 2:
                int i2 = TrainingStartActivity.defaultFlag;
                TrainingStartActivity trainingStartActivity3 = this.activity;
                Intent intent4 = new Intent(trainingStartActivity3, MoneyActivity.class);
                intent = intent4;
                intent.putExtra("premiumFeatureCode", 7);
                trainingStartActivity3.startActivity(intent, ActivityOptions.makeCustomAnimation(trainingStartActivity3, R.anim.from_right_new, R.anim.left_out_new).toBundle());
                return;
            case 3:
                // Delegates to a static method on the activity, passing the activity in.
                TrainingStartActivity.launchTraining(this.activity);
                return;
            default:
                // Dialog for picking the session length in minutes
                TrainingStartActivity trainingStartActivity4 = this.activity;
                // The dialog reads length, steps and getStepLength from this manager, so it must
                // be set before the click.
                TrainingManager trainingManager = trainingStartActivity4.trainingManager;
                if (trainingManager == null) {
                    StringUtils.throwUninitialized("mTrainingManager");
                    throw null;
                }
                // Created before the dialog and later handed to the save button's listener
                // together with the binding and the dialog.
                WrapperAdapter wrapperAdapter = new WrapperAdapter(20, trainingStartActivity4);
                trainingManager.getClass();
                // Carries the activity to PickerValueListener, which receives it through this
                // holder rather than directly.
                ValueHolder activityHolder = new ValueHolder();
                activityHolder.value = trainingStartActivity4;
                Context context = trainingStartActivity4;
                LayoutInflater inflater = LayoutInflater.from(context);
                // viewId always holds the ID being looked up, so when a lookup returns null, the
                // error built after the nested checks names that missing view.
                int viewId = R.id.dtpBrePerM;
                // Inflated with a null parent and not attached; setContentView on the dialog
                // attaches the root later.
                View dialogView = inflater.inflate(R.layout.dialog_time_picker2, null, false);
                // Each required child is looked up in turn, and the first null ends the chain.
                // Lookups such as dtpComment, dtpStat and dtpTitle are kept only for this null
                // check, and their views are not used afterward.
                TextView breathsPerMinuteView = (TextView) ViewFinder.findChildViewById(R.id.dtpBrePerM, dialogView);
                if (breathsPerMinuteView != null) {
                    viewId = R.id.dtpCircles;
                    TextView circlesView = (TextView) ViewFinder.findChildViewById(R.id.dtpCircles, dialogView);
                    if (circlesView != null) {
                        viewId = R.id.dtpClose;
                        ImageView closeView = (ImageView) ViewFinder.findChildViewById(R.id.dtpClose, dialogView);
                        if (closeView != null) {
                            viewId = R.id.dtpComment;
                            if (((TextView) ViewFinder.findChildViewById(R.id.dtpComment, dialogView)) != null) {
                                viewId = R.id.dtpCycleLen;
                                TextView cycleLengthView = (TextView) ViewFinder.findChildViewById(R.id.dtpCycleLen, dialogView);
                                if (cycleLengthView != null) {
                                    viewId = R.id.dtpCycleLenT;
                                    if (((TextView) ViewFinder.findChildViewById(R.id.dtpCycleLenT, dialogView)) != null) {
                                        viewId = R.id.dtpDiv1;
                                        View divider = ViewFinder.findChildViewById(R.id.dtpDiv1, dialogView);
                                        if (divider != null) {
                                            viewId = R.id.dtpN1;
                                            NumberPicker numberPicker = (NumberPicker) ViewFinder.findChildViewById(R.id.dtpN1, dialogView);
                                            if (numberPicker != null) {
                                                viewId = R.id.dtpSave;
                                                Button button = (Button) ViewFinder.findChildViewById(R.id.dtpSave, dialogView);
                                                if (button != null) {
                                                    viewId = R.id.dtpStat;
                                                    if (((ConstraintLayout) ViewFinder.findChildViewById(R.id.dtpStat, dialogView)) != null) {
                                                        viewId = R.id.dtpStatTitle;
                                                        if (((MaterialTextView) ViewFinder.findChildViewById(R.id.dtpStatTitle, dialogView)) != null) {
                                                            viewId = R.id.dtpTime;
                                                            TextView timeView = (TextView) ViewFinder.findChildViewById(R.id.dtpTime, dialogView);
                                                            if (timeView != null) {
                                                                viewId = R.id.dtpTimeT;
                                                                if (((TextView) ViewFinder.findChildViewById(R.id.dtpTimeT, dialogView)) != null) {
                                                                    viewId = R.id.dtpTitle;
                                                                    if (((TextView) ViewFinder.findChildViewById(R.id.dtpTitle, dialogView)) != null) {
                                                                        viewId = R.id.guideline2;
                                                                        if (((Guideline) ViewFinder.findChildViewById(R.id.guideline2, dialogView)) != null) {
                                                                            // The binding gathers the root and the eight views
                                                                            // that the setup and listeners below use; the views
                                                                            // looked up only for the null check are not passed
                                                                            // in.
                                                                            PlanItemBinding planItemBinding = new PlanItemBinding((ConstraintLayout) dialogView, breathsPerMinuteView, circlesView, closeView, cycleLengthView, divider, numberPicker, button, timeView, 3);
                                                                            // The dialog is created before it has any content;
                                                                            // setContentView and show come only after every
                                                                            // listener is attached.
                                                                            RateDialog rateDialog = new RateDialog(trainingStartActivity4);
                                                                            // Picker values are minutes starting at 3, matching
                                                                            // the labels below, where value v shows strArr[v -
                                                                            // 3].
                                                                            numberPicker.setMinValue(3);
                                                                            int length = trainingManager.length;
                                                                            // length is treated as seconds: 150 gives 2 minutes
                                                                            // with a remainder of 30, which stays 2 because only
                                                                            // a remainder above 30 rounds up, while 151 gives 3.
                                                                            int remainder = length % 60;
                                                                            int minutes = length / 60;
                                                                            // Rounds to the nearest minute
                                                                            if (remainder > 30) {
                                                                                minutes++;
                                                                            }
                                                                            numberPicker.setValue(minutes);
                                                                            // The step count, total duration, step length and
                                                                            // breaths per minute fill the stat views from the
                                                                            // manager's current values before the dialog opens.
                                                                            circlesView.setText(String.valueOf(trainingManager.steps.size()));
                                                                            timeView.setText(UiHelper.formatDurationShort(trainingStartActivity4, trainingManager.length));
                                                                            cycleLengthView.setText(String.valueOf(trainingManager.getStepLength()));
                                                                            // Breaths per minute is 60 divided by the step
                                                                            // length in float arithmetic, so a step length of 5
                                                                            // gives 12, and a length of 0 gives Infinity rather
                                                                            // than an exception.
                                                                            breathsPerMinuteView.setText(UiHelper.formatFloat(60.0f / trainingManager.getStepLength()));
                                                                            String string = trainingStartActivity4.getString(R.string.minAverage);
                                                                            // The 128 labels cover picker values 3 through 130,
                                                                            // each the number followed by the localized
                                                                            // minAverage string; index 0, for example, reads "3
                                                                            // " plus that text.
                                                                            String[] strArr = new String[128];
                                                                            for (int index = 0; index < 128; index++) {
                                                                                strArr[index] = (index + 3) + " " + string;
                                                                            }
                                                                            // The labels change only what is displayed; the
                                                                            // value the picker reports stays the plain minute
                                                                            // count.
                                                                            numberPicker.setDisplayedValues(strArr);
                                                                            ((NumberPicker) planItemBinding.picker).setOnValueChangedListener(new PickerValueListener(trainingManager, planItemBinding, activityHolder, 3));
                                                                            ((Button) planItemBinding.saveButton).setOnClickListener(new DialogClickListener2(planItemBinding, wrapperAdapter, rateDialog, 7));
                                                                            ((ImageView) planItemBinding.closeView).setOnClickListener(new CloseClickListener(rateDialog, 11));
                                                                            rateDialog.setOnShowListener(new DialogShowListener(13, rateDialog));
                                                                            // The binding's root, the inflated dialogView,
                                                                            // becomes the dialog's content just before it is
                                                                            // shown.
                                                                            rateDialog.setContentView((ConstraintLayout) planItemBinding.root);
                                                                            rateDialog.show();
                                                                            return;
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
                // getResourceName turns the ID of the first missing view into its resource name
                // for the message, which is passed to n0.g before the throw.
                String concat = "Missing required view with ID: ".concat(dialogView.getResources().getResourceName(viewId));
                io.sentry.android.core.n0.g(concat);
                throw null;
        }
    }
}
