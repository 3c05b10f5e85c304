/*
 * Binds the list_cal_do_item layout: three ImageViews and two TextViews under a ConstraintLayout
 * root. Both inflate paths end in bind. bind searches the root for each child id in field order
 * and builds the binding only when all five are found. Otherwise it throws a NullPointerException
 * carrying the resource name of the first id that had no view.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class ListCalDoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listCalDoAction;

  @NonNull
  public final ImageView listCalDoBg;

  @NonNull
  public final ImageView listCalDoImg;

  @NonNull
  public final TextView listCalDoName;

  @NonNull
  public final TextView listCalDoTime;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup succeeded. Each
   * field is therefore non-null.
   */
  private ListCalDoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listCalDoAction, @NonNull ImageView listCalDoBg,
      @NonNull ImageView listCalDoImg, @NonNull TextView listCalDoName,
      @NonNull TextView listCalDoTime) {
    this.rootView = rootView;
    this.listCalDoAction = listCalDoAction;
    this.listCalDoBg = listCalDoBg;
    this.listCalDoImg = listCalDoImg;
    this.listCalDoName = listCalDoName;
    this.listCalDoTime = listCalDoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCalDoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCalDoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.list_cal_do_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCalDoItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // Each step overwrites id before its lookup, so on a break id holds exactly the view that was
    // missing. If listCalDoImg is absent, for example, listCalDoName and listCalDoTime are never
    // searched.
    missingId: {
      id = R.id.listCalDoAction;
      ImageView listCalDoAction = ViewBindings.findChildViewById(rootView, id);
      if (listCalDoAction == null) {
        break missingId;
      }

      id = R.id.listCalDoBg;
      ImageView listCalDoBg = ViewBindings.findChildViewById(rootView, id);
      if (listCalDoBg == null) {
        break missingId;
      }

      id = R.id.listCalDoImg;
      ImageView listCalDoImg = ViewBindings.findChildViewById(rootView, id);
      if (listCalDoImg == null) {
        break missingId;
      }

      id = R.id.listCalDoName;
      TextView listCalDoName = ViewBindings.findChildViewById(rootView, id);
      if (listCalDoName == null) {
        break missingId;
      }

      id = R.id.listCalDoTime;
      TextView listCalDoTime = ViewBindings.findChildViewById(rootView, id);
      if (listCalDoTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type throws ClassCastException here after the
      // five lookups passed.
      return new ListCalDoItemBinding((ConstraintLayout) rootView, listCalDoAction, listCalDoBg,
          listCalDoImg, listCalDoName, listCalDoTime);
    }
    // getResourceName turns the id into its full resource name, such as package:id/listCalDoTime,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
