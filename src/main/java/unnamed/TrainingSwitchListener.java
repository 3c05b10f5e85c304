/*
 * Reacts to a switch in TrainingStartActivity by showing or hiding the text input, icon and hint
 * on the activity's binding. It then stores the toggle state in the training's difficulty config,
 * resets its level and saves the program. useTextInput decides whether checking the switch shows
 * the text field or the icon. Both activity.binding and activity.trainingManager must be set
 * before the first change; a null one ends in StringUtils.throwUninitialized with its name.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import taltelin.breathing.prana.meditate.TrainingStartActivity;

public final class TrainingSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final TrainingStartActivity activity;
    /**
     * Fixed for each listener: true shows the text input when checked, false shows the icon
     * instead.
     */
    public final boolean useTextInput;

    public TrainingSwitchListener(boolean useTextInput, TrainingStartActivity activity) {
        this.useTextInput = useTextInput;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        TrainingStartActivity activity = this.activity;
        int i = TrainingStartActivity.defaultFlag;
        compoundButton.getClass();
        if (checked) {
            if (useTextInput) {
                // Visibility values are Android View constants: 0 is visible, 4 invisible but
                // still laid out, 8 gone. When checked with text input, the field is shown and the
                // icon removed.
                TrainingStartBinding binding = activity.binding;
                if (binding != null) {
                    ((EditText) binding.textInput).setVisibility(0);
                    TrainingStartBinding binding2 = activity.binding;
                    if (binding2 != null) {
                        ((ImageView) binding2.icon).setVisibility(8);
                    } else {
                        StringUtils.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    StringUtils.throwUninitialized("binding");
                    throw null;
                }
            } else {
                // When checked without text input, the field is hidden but keeps its space, and
                // the icon is shown.
                TrainingStartBinding binding3 = activity.binding;
                if (binding3 != null) {
                    ((EditText) binding3.textInput).setVisibility(4);
                    TrainingStartBinding binding4 = activity.binding;
                    if (binding4 != null) {
                        ((ImageView) binding4.icon).setVisibility(0);
                    } else {
                        StringUtils.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    StringUtils.throwUninitialized("binding");
                    throw null;
                }
            }
            // The hint is shown whenever the switch is checked, in either variant.
            TrainingStartBinding binding5 = activity.binding;
            if (binding5 != null) {
                ((TextView) binding5.hint).setVisibility(0);
            } else {
                StringUtils.throwUninitialized("binding");
                throw null;
            }
        } else {
            // When unchecked, the icon, text input and hint are all removed from the layout.
            TrainingStartBinding binding6 = activity.binding;
            if (binding6 != null) {
                ((ImageView) binding6.icon).setVisibility(8);
                TrainingStartBinding binding7 = activity.binding;
                if (binding7 != null) {
                    ((EditText) binding7.textInput).setVisibility(8);
                    TrainingStartBinding binding8 = activity.binding;
                    if (binding8 != null) {
                        ((TextView) binding8.hint).setVisibility(8);
                    } else {
                        StringUtils.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    StringUtils.throwUninitialized("binding");
                    throw null;
                }
            } else {
                StringUtils.throwUninitialized("binding");
                throw null;
            }
        }
        TrainingManager trainingManager = activity.trainingManager;
        if (trainingManager == null) {
            StringUtils.throwUninitialized("mTrainingManager");
            throw null;
        }
        TrainingSettings difficultyConfig = trainingManager.difficultyConfig;
        // Throws NullPointerException when the manager has no difficulty config, as happens when
        // its row was never loaded.
        difficultyConfig.getClass();
        TrainingStartBinding binding9 = activity.binding;
        if (binding9 != null) {
            // enabled is read from the binding's toggle view rather than from the checked
            // argument.
            difficultyConfig.enabled = ((SwitchCompat) binding9.toggle).isChecked();
            TrainingManager trainingManager2 = activity.trainingManager;
            if (trainingManager2 != null) {
                // enabled is set before resetDifficulty so the settings string it rebuilds comes
                // from the updated config, and saveToDatabase runs last so it writes that string.
                trainingManager2.resetDifficulty();
                TrainingManager trainingManager3 = activity.trainingManager;
                if (trainingManager3 == null) {
                    StringUtils.throwUninitialized("mTrainingManager");
                    throw null;
                }
                trainingManager3.saveToDatabase();
            } else {
                StringUtils.throwUninitialized("mTrainingManager");
                throw null;
            }
        } else {
            StringUtils.throwUninitialized("binding");
            throw null;
        }
    }
}
