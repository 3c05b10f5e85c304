/*
 * Handles clicks on the meditation end screen by the action code given at construction. Codes 0 to
 * 2 select ratings 1 to 3, and code 3 calls complete. Code 4 and any higher code open a comment
 * ChoiceDialog.
 */
package unnamed;

import android.view.View;

import taltelin.breathing.prana.meditate.MeditationEndActivity;
import taltelin.breathing.prana.meditate.R;

public final class MeditationEndClickListener implements View.OnClickListener {
    public final int action;
    public final MeditationEndActivity activity;

    public MeditationEndClickListener(MeditationEndActivity meditationEndActivity, int i) {
        this.action = i;
        this.activity = meditationEndActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // The rating is the code plus one; for example, code 2 selects rating 3.
            case 0:
                this.activity.selectRating(1);
                return;
            case 1:
                this.activity.selectRating(2);
                return;
            case 2:
                this.activity.selectRating(3);
                return;
            case 3:
                this.activity.complete();
                return;
            case 4:
                // Code 4 edits comment1 under the ameComment1T text and passes the result to a
                // CommentSaver; the dialog object is not kept.
                new ChoiceDialog(this.activity, new CommentSaver(this.activity), this.activity.comment1, this.activity.getString(R.string.amdComment), this.activity.getString(R.string.ameComment1T), 32);
                return;
            default:
                // Every code above 4 lands here, editing comment under the ameCommentT text with
                // an ActivityHolder built with 1 as the callback.
                new ChoiceDialog(this.activity, new ActivityHolder(1, this.activity), this.activity.comment, this.activity.getString(R.string.amdComment), this.activity.getString(R.string.ameCommentT), 32);
                return;
        }
    }
}
