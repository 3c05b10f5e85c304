/*
 * Click handler that a BreatheTypeDescriptionActivity creates with a fixed type code, and each
 * click reacts according to that code. Type 0 shows a long toast, type 1 opens a ConnectDialog
 * with no message, and any other value opens a ConnectDialog that carries the reviewBetter text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.Objects;

import taltelin.breathing.prana.meditate.BreatheTypeDescriptionActivity;
import taltelin.breathing.prana.meditate.R;

public final class BreatheTypeClickListener implements View.OnClickListener {
    public final int type;
    public final BreatheTypeDescriptionActivity activity;

    public BreatheTypeClickListener(BreatheTypeDescriptionActivity breatheTypeDescriptionActivity,
                                    int type) {
        this.type = type;
        this.activity = breatheTypeDescriptionActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        BreatheTypeDescriptionActivity context = this.activity;
        switch (type) {
            case 0:
                int likeState = BreatheTypeDescriptionActivity.sharedState;
                // Duration 1 is Toast.LENGTH_LONG, and the activity itself serves as the toast's
                // context.
                Toast.makeText(context, context.getString(R.string.ivprLikeT1), 1).show();
                return;
            case 1:
                int rateState = BreatheTypeDescriptionActivity.sharedState;
                new ConnectDialog(context, true, null, 8);
                return;
            // Every value other than 0 and 1 lands here, so an unknown type still opens a dialog.
            default:
                int reviewState = BreatheTypeDescriptionActivity.sharedState;
                // requireNonNull throws if getString returns null, so the dialog never receives a
                // null message on this path.
                new ConnectDialog(context, false, Objects.requireNonNull(context.getString(R.string.reviewBetter)), 16);
                return;
        }
    }
}
