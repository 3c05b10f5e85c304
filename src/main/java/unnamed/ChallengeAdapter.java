/*
 * Shows one list row for each entry in the challenge store's state list. Each row has a label, a
 * status title, an icon and a progress bar chosen from that entry's state. Only one row can be
 * selected at a time. The selected row swaps its label for a description and, for a not-completed
 * challenge, shows a start button whose click listener knows the row position. Row views are
 * looked up once per holder and reused on each bind.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import taltelin.breathing.prana.meditate.ChallengeActivity;
import taltelin.breathing.prana.meditate.R;

public final class ChallengeAdapter extends RecyclerView.Adapter {
  public final ChallengeActivity activity;
  public final TrainChallengeStore challenges;
  public final TypedHolder resources;
  public CycleProportionDialogHolder spec;
  public int selectedPosition;

  public ChallengeAdapter(ChallengeActivity activity, TrainChallengeStore challenges, TypedHolder resources) {
    this.activity = activity;
    this.challenges = challenges;
    this.resources = resources;
    // Row 0 starts selected only when the first challenge is not completed; -1 selects no row.
    this.selectedPosition = ((ArrayList) challenges.stateList).get(0) != ChallengeState.NOT_COMPLETED ? -1 : 0;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The view is inflated with no parent, so the root gets no layout params from the
    // RecyclerView.
    View inflate = LayoutInflater.from(this.activity).inflate(R.layout.chal_list, (ViewGroup) null, false);
    // i tracks the id being looked up, so the error below can name the first missing view.
    int i = R.id.chIcon;
    ImageView imageView = (ImageView) ViewFinder.findView(R.id.chIcon, inflate);
    if (imageView != null) {
      i = R.id.chName;
      TextView textView = (TextView) ViewFinder.findView(R.id.chName, inflate);
      if (textView != null) {
        i = R.id.chProgress;
        ProgressBar progressBar = (ProgressBar) ViewFinder.findView(R.id.chProgress, inflate);
        if (progressBar != null) {
          i = R.id.chStart;
          TextView textView2 = (TextView) ViewFinder.findView(R.id.chStart, inflate);
          if (textView2 != null) {
            i = R.id.chTitle;
            TextView textView3 = (TextView) ViewFinder.findView(R.id.chTitle, inflate);
            if (textView3 != null) {
              ChallengeViews views = new ChallengeViews();
              views.root = (LinearLayout) inflate;
              views.icon = imageView;
              views.name = textView;
              views.progress = progressBar;
              views.start = textView2;
              views.title = textView3;
              return new ChallengeViewHolder(this, views);
            }
          }
        }
      }
    }
    // Reports the missing view by its resource name and returns no holder.
    io.sentry.android.core.n0.g("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    return null;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ChallengeViews views = ((ChallengeViewHolder) holder).views;
    TextView name = (TextView) views.name;
    View start = (TextView) views.start;
    TextView title = (TextView) views.title;
    ProgressBar progress = (ProgressBar) views.progress;
    ImageView icon = (ImageView) views.icon;
    String string2;
    // Positions 1 to 4 fill the same string with 7, 14, 30 and 60; any position from 5 up uses 90.
    if (position == 0) {
      name.setText(this.activity.getString(R.string.chalType0));
    } else if (position == 1) {
      name.setText(String.format(this.activity.getString(R.string.chalType1), 7));
    } else if (position == 2) {
      name.setText(String.format(this.activity.getString(R.string.chalType1), 14));
    } else if (position == 3) {
      name.setText(String.format(this.activity.getString(R.string.chalType1), 30));
    } else if (position != 4) {
      name.setText(String.format(this.activity.getString(R.string.chalType1), 90));
    } else {
      name.setText(String.format(this.activity.getString(R.string.chalType1), 60));
    }
    TrainChallengeStore trainChallengeStore = this.challenges;
    int ordinal = ((ChallengeState) ((ArrayList) trainChallengeStore.stateList).get(position)).ordinal();
    if (ordinal == 0) {
      title.setText(this.activity.getString(R.string.locked));
      icon.setImageResource(R.drawable.ic_lock16);
      // Visibility 4 hides the bar but keeps its space; 0 shows it.
      progress.setVisibility(4);
      icon.setColorFilter(ColorResolver.getColor(this.activity, R.color.colorBg2), PorterDuff.Mode.SRC_IN);
    } else if (ordinal == 1) {
      title.setText(this.activity.getString(R.string.completed));
      icon.setImageResource(R.drawable.ic_check);
      progress.setVisibility(0);
      progress.setProgress(100);
      icon.setColorFilter(ColorResolver.getColor(this.activity, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
    } else if (ordinal == 2) {
      title.setText(this.activity.getString(R.string.challSelect));
      icon.setImageResource(R.drawable.ic_chal);
      progress.setVisibility(4);
      icon.setColorFilter(ColorResolver.getColor(this.activity, R.color.colorBg2), PorterDuff.Mode.SRC_IN);
    } else if (ordinal == 3) {
      title.setText(this.activity.getString(R.string.challActive));
      icon.setImageResource(R.drawable.ic_active);
      progress.setVisibility(0);
      // The percent is stepSize * 100 / currentId in integer math, e.g. 3 and 7 give 300 / 7 = 42.
      // A currentId of zero shows 0 instead of dividing by zero.
      progress.setProgress(trainChallengeStore.currentId == 0 ? 0 : (trainChallengeStore.stepSize * 100) / trainChallengeStore.currentId);
      icon.setColorFilter(ColorResolver.getColor(this.activity, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
    } else {
      // Any other ordinal goes to WhenBranches.noMatch, and the bind stops here.
      WhenBranches.noMatch();
      return;
    }
    // Unselected labels are bold (style 1); the selected row goes back to normal (style 0).
    name.setTypeface(null, 1);
    if (this.selectedPosition == position) {
      // The selected row removes the bar from layout (8) and shows a description in the label,
      // using the same day numbers as above.
      progress.setVisibility(8);
      name.setTypeface(null, 0);
      if (position == 0) {
        string2 = this.activity.getString(R.string.chalType0Descr);
      } else if (position == 1) {
        string2 = String.format(this.activity.getString(R.string.chalType1Descr), 7);
      } else if (position == 2) {
        string2 = String.format(this.activity.getString(R.string.chalType1Descr), 14);
      } else if (position == 3) {
        string2 = String.format(this.activity.getString(R.string.chalType1Descr), 30);
      } else if (position != 4) {
        string2 = String.format(this.activity.getString(R.string.chalType1Descr), 90);
      } else {
        string2 = String.format(this.activity.getString(R.string.chalType1Descr), 60);
      }
      name.setText(string2);
      // Only a not-completed challenge gets a start button, and its listener is given this row's
      // position.
      if (((ArrayList) trainChallengeStore.stateList).get(position) == ChallengeState.NOT_COMPLETED) {
        start.setVisibility(0);
        start.setOnClickListener(new ChallengeClickListener(this, position, 0));
        return;
      }
      start.setVisibility(8);
      return;
    }
    // Unselected rows never show the start button, so a recycled view loses any button left from
    // an earlier bind.
    start.setVisibility(8);
  }

  @Override
  public final int getItemCount() {
    // The row count follows the state list, so positions index it directly.
    return ((ArrayList) this.challenges.stateList).size();
  }
}
