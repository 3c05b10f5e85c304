/*
 * Binds the home_statistics layout: a LinearLayout root holding a title, two ConstraintLayout
 * blocks and three number text views. inflate creates the tree, and bind looks up the six children
 * and returns an instance only when all are present. The first two block containers and all three
 * number texts are separate fields, so a caller can reach each one independently.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class HomeStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only blocks 1 and 2 have container fields; the third number view has none here.
   */
  @NonNull
  public final ConstraintLayout hStatBlock1;

  @NonNull
  public final TextView hStatBlock1Num;

  @NonNull
  public final ConstraintLayout hStatBlock2;

  @NonNull
  public final TextView hStatBlock2Num;

  @NonNull
  public final TextView hStatBlock3Num;

  @NonNull
  public final TextView hStatTitle;

  private HomeStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout hStatBlock1, @NonNull TextView hStatBlock1Num,
      @NonNull ConstraintLayout hStatBlock2, @NonNull TextView hStatBlock2Num,
      @NonNull TextView hStatBlock3Num, @NonNull TextView hStatTitle) {
    this.rootView = rootView;
    this.hStatBlock1 = hStatBlock1;
    this.hStatBlock1Num = hStatBlock1Num;
    this.hStatBlock2 = hStatBlock2;
    this.hStatBlock2Num = hStatBlock2Num;
    this.hStatBlock3Num = hStatBlock3Num;
    this.hStatTitle = hStatTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means the returned binding wraps the
    // inflated root even when it is attached. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.home_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. Because id is set
    // before each lookup, with hStatBlock2Num missing the error names hStatBlock2Num after three
    // successful lookups.
    missingId: {
      id = R.id.hStatBlock1;
      ConstraintLayout hStatBlock1 = ViewBindings.findChildViewById(rootView, id);
      if (hStatBlock1 == null) {
        break missingId;
      }

      id = R.id.hStatBlock1Num;
      TextView hStatBlock1Num = ViewBindings.findChildViewById(rootView, id);
      if (hStatBlock1Num == null) {
        break missingId;
      }

      id = R.id.hStatBlock2;
      ConstraintLayout hStatBlock2 = ViewBindings.findChildViewById(rootView, id);
      if (hStatBlock2 == null) {
        break missingId;
      }

      id = R.id.hStatBlock2Num;
      TextView hStatBlock2Num = ViewBindings.findChildViewById(rootView, id);
      if (hStatBlock2Num == null) {
        break missingId;
      }

      id = R.id.hStatBlock3Num;
      TextView hStatBlock3Num = ViewBindings.findChildViewById(rootView, id);
      if (hStatBlock3Num == null) {
        break missingId;
      }

      id = R.id.hStatTitle;
      TextView hStatTitle = ViewBindings.findChildViewById(rootView, id);
      if (hStatTitle == null) {
        break missingId;
      }

      // All six lookups succeeded. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new HomeStatisticsBinding((LinearLayout) rootView, hStatBlock1, hStatBlock1Num,
          hStatBlock2, hStatBlock2Num, hStatBlock3Num, hStatTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying the resource name, not left
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
