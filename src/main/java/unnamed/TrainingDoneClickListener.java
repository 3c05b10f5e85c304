/*
 * One listener class serves several buttons on the training-done screen, picking its behavior by
 * the action code fixed at construction. Code 0 opens MoneyActivity with premiumFeatureCode 0.
 * Codes 1 to 3 select and apply that rating. Code 4 builds an Event from the session's comments
 * and two strings. Code 5 finishes the activity, and any other code requests the notification
 * permission.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import taltelin.breathing.prana.meditate.MoneyActivity;
import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.TrainingDoneActivity;

public final class TrainingDoneClickListener implements View.OnClickListener {
    public final int action;
    public final TrainingDoneActivity activity;
    public TrainingDoneClickListener(TrainingDoneActivity adminActivity, int i) {
        this.action = i;
        activity = adminActivity;
    }
    @Override
    public final void onClick(View v) {
        Intent intent;
        switch (action) {
            case 0:
                int i = TrainingDoneActivity.stable;
                intent = new Intent(activity, MoneyActivity.class);
                intent.putExtra("premiumFeatureCode", 0);
                // The options bundle applies the from_right_new and left_out_new animations to
                // this transition.
                activity.startActivity(intent, ActivityOptions.makeCustomAnimation(activity, R.anim.from_right_new, R.anim.left_out_new).toBundle());
                return;
            case 1:
                int i2 = TrainingDoneActivity.stable;
                // The same value is first selected and then applied. Code 2 below, for example,
                // selects 2 and then applies 2.
                activity.selectRating(1);
                activity.applyRating(1);
                return;
            case 2:
                int i3 = TrainingDoneActivity.stable;
                activity.selectRating(2);
                activity.applyRating(2);
                return;
            case 3:
                int i4 = TrainingDoneActivity.stable;
                activity.selectRating(3);
                activity.applyRating(3);
                return;
            case 4:
                int i5 = TrainingDoneActivity.stable;
                Object companion = Event.companion;
                TrainingDoneActivity adminActivity = activity;
                ViewGroupHolder event = new ViewGroupHolder(11, adminActivity);
                TrainSessionRecord admin = adminActivity.mTrainingDone;
                String comment;
                // If mTrainingDone has not been set, throwUninitialized reports it by name. The
                // throw null that follows ends this path, so comment is only read from a set
                // record.
                if (admin == null) {
                    StringUtils.throwUninitialized("mTrainingDone");
                    throw null;
                }
                comment = admin.comments;
                String amdComment = adminActivity.getString(R.string.amdComment);
                // getClass acts as a non-null check on each looked-up string before it is passed
                // to Event.
                amdComment.getClass();
                String amdTitle = adminActivity.getString(R.string.amdTitle3);
                amdTitle.getClass();
                new Event(adminActivity, event, comment, amdComment, amdTitle, true);
                return;
            case 5:
                int i6 = TrainingDoneActivity.stable;
                activity.finish();
                return;
            default:
                int i7 = TrainingDoneActivity.stable;
                adminActivity = activity;
                // The default branch catches every code not listed above, including negative codes
                // and codes above 5.
                adminActivity.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
        }
    }
}
