/*
 * Acts as one click handler for several dialog buttons, choosing its behaviour by the action code
 * fixed at construction and casting the three stored objects to the types that branch expects. The
 * branches pass a list, text or picker value to a consumer, open a time picker for an alarm,
 * delete an alarm and its database row, check an input before unlocking pro, build a feedback
 * e-mail, or set a training duration. Most branches dismiss their dialog when done. The action
 * code and the stored objects must match, or the casts fail with ClassCastException on click.
 */
package unnamed;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.List;

import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.TrainingStartActivity;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object data;
    public final Object dialog;
    public final Object target;

    /**
     * Stores the arguments as target, data and dialog, in that order.
     */
    public DialogClickListener2(Object obj, Object obj2, Dialog2 dialog2, int i) {
        this.action = i;
        this.target = obj;
        this.data = obj2;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        // The default branch catches every code above 6, so any unknown code runs the
        // training-duration logic.
        switch (this.action) {
            case 0:
                ListConsumer listConsumer = (ListConsumer) this.target;
                List list = (List) this.data;
                Dialog2 dialog = (Dialog2) this.dialog;
                // The dialog is dismissed before the list is passed on, so the consumer runs with
                // the dialog already closed.
                dialog.dismiss();
                listConsumer.accept(list);
                return;
            case 1:
                ((TextConsumer) this.target).accept(((EditText) ((DialogHolder) this.data).target).getText().toString());
                ((Dialog2) this.dialog).dismiss();
                return;
            case 2:
                Activity activity = (Activity) this.dialog;
                AlarmItem alarmItem = (AlarmItem) this.target;
                MailFormHolder mailFormHolder = (MailFormHolder) this.data;
                // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so the picker opens at the
                // alarm's current time; for example, an alarm at 07:30 opens at 7 and 30. No
                // dialog is dismissed here, and the chosen time goes to TimeSetListener2.
                new TimePickerDialog(activity, new TimeSetListener2(alarmItem, mailFormHolder), alarmItem.calendar.get(11), alarmItem.calendar.get(12), DateFormat.is24HourFormat(activity)).show();
                return;
            case 3:
                AlarmItem deletedAlarm = (AlarmItem) this.target;
                Refreshable refreshable = (Refreshable) this.data;
                Dialog2 alarmDialog = (Dialog2) this.dialog;
                int notificationId = deletedAlarm.id;
                // An id of -1 skips the cancel and delete, so only the refresh and dismiss run;
                // any other id also cancels the alarm and removes its row.
                if (notificationId != -1) {
                    deletedAlarm.cancel();
                    SQLiteOpenHelper notificationDbHelper = new NotificationDbHelper(deletedAlarm.context);
                    SQLiteDatabase readableDatabase = notificationDbHelper.getReadableDatabase();
                    // The where clause is built from the id; for example, id 5 gives "_id = 5".
                    readableDatabase.delete("tnotif", "_id = " + notificationId, null);
                    readableDatabase.close();
                    notificationDbHelper.close();
                }
                refreshable.refresh();
                alarmDialog.dismiss();
                return;
            case 4:
                ConfirmCallback confirmCallback = (ConfirmCallback) this.target;
                DialogHolder dialogHolder = (DialogHolder) this.data;
                Dialog2 confirmDialog = (Dialog2) this.dialog;
                // When the text fails StringChecks.isValid, nothing happens and the dialog stays
                // open, so the user can correct the input.
                if (StringChecks.isValid(((EditText) confirmCallback.input).getText().toString())) {
                    dialogHolder.unlockProAndRestart();
                    confirmDialog.dismiss();
                    return;
                }
                return;
            case 5:
                NumberConsumer numberConsumer = (NumberConsumer) this.target;
                PickerHolder pickerHolder = (PickerHolder) this.data;
                Dialog2 pickerDialog = (Dialog2) this.dialog;
                numberConsumer.update(((NumberPicker) pickerHolder.target).getValue());
                pickerDialog.dismiss();
                return;
            case 6:
                MailFormHolder mailForm = (MailFormHolder) this.target;
                ConnectDialog connectDialog = (ConnectDialog) this.data;
                Dialog2 mailDialog = (Dialog2) this.dialog;
                String message = ((EditText) mailForm.input).getText().toString();
                Context context = connectDialog.context;
                // The pro flag from the mypref file becomes a "+" or "-" in front of the version
                // string in the footer.
                String proMark = context.getSharedPreferences("mypref", 0).getBoolean("pro_version_enabled", false) ? "+" : "-";
                String footer = "\n\n\n----------------------\n" + context.getString(R.string.infoEmail) + "\n\n\nApp code: " + context.getPackageName() + "\n" + proMark + context.getResources().getString(R.string.prefVersionS);
                // Adds the four checkbox states as digits in parentheses; for example, with only
                // the first and third boxes checked the body ends in " (1010)".
                String body = (message + footer) + " (" + (((MaterialCheckBox) mailForm.checkBox1).isChecked() ? "1" : "0") + (((MaterialCheckBox) mailForm.checkBox2).isChecked() ? "1" : "0") + (((MaterialCheckBox) mailForm.checkBox3).isChecked() ? "1" : "0") + (((MaterialCheckBox) mailForm.checkBox4).isChecked() ? "1" : "0") + ")";
                String subject = context.getString(R.string.app_name) + " - " + context.getString(R.string.rateSubject);
                String email = context.getString(R.string.app_email);
                // The SENDTO selector with this mailto URI limits the chooser to mail apps, while
                // the SEND intent's extras carry the same address, subject and body.
                Uri mailtoUri = Uri.parse("mailto:" + Uri.encode(email) + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                intent.putExtra("android.intent.extra.TEXT", body);
                intent.setSelector(new Intent("android.intent.action.SENDTO", mailtoUri));
                // If no app can handle the chooser, the exception is ignored and the dialog still
                // closes below.
                try {
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.choose_email_provider)));
                } catch (ActivityNotFoundException unused) {
                }
                mailDialog.dismiss();
                return;
            default:
                ComponentHolder componentHolder = (ComponentHolder) this.target;
                ActivityHolder activityHolder = (ActivityHolder) this.data;
                Dialog2 durationDialog = (Dialog2) this.dialog;
                // The picker value is multiplied by 60; for example, 10 gives 600.
                float value = ((NumberPicker) componentHolder.durationPicker).getValue() * 60;
                TrainingStartActivity trainingStartActivity = (TrainingStartActivity) activityHolder.activity;
                // A picker value of 0 leaves the training unchanged and only closes the dialog.
                if (value > 0.0F) {
                    TrainingManager trainingManager = trainingStartActivity.trainingManager;
                    if (trainingManager == null) {
                        // This is Kotlin's lateinit check: an unset trainingManager throws
                        // UninitializedPropertyAccessException instead of being used as null.
                        Intrinsics.throwUninitializedPropertyAccessException("mTrainingManager");
                        throw null;
                    }
                    // Sets both length and baseLength to the new value, then rebuilds the steps
                    // and adjusts the length. The rebuild and adjust run once more below before
                    // the manager is saved and the views are redrawn.
                    trainingManager.length = trainingManager.baseLength = (int) value;
                    trainingManager.buildSteps();
                    trainingManager.adjustLength();
                    TrainingManager managerForSteps = trainingStartActivity.trainingManager;
                    if (managerForSteps == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTrainingManager");
                        throw null;
                    }
                    managerForSteps.buildSteps();
                    TrainingManager managerForLength = trainingStartActivity.trainingManager;
                    if (managerForLength == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTrainingManager");
                        throw null;
                    }
                    managerForLength.adjustLength();
                    TrainingManager managerForSave = trainingStartActivity.trainingManager;
                    if (managerForSave == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTrainingManager");
                        throw null;
                    }
                    managerForSave.saveToDatabase();
                    trainingStartActivity.updateViews();
                }
                durationDialog.dismiss();
                return;
        }
    }

    /**
     * Unlike the other constructor, the first argument goes to dialog. This lets a non-Dialog2
     * object, such as the Activity that action 2 reads, be stored there.
     */
    public DialogClickListener2(Object obj, Object obj2, Object obj3, int i) {
        this.action = i;
        this.dialog = obj;
        this.target = obj2;
        this.data = obj3;
    }
}
