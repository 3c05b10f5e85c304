/*
 * Gives typed, non-null access to the views of the home_calendar layout. The layout has seven
 * groups of the same shape, each a ConstraintLayout holding an ImageView and two TextViews, plus
 * two ImageViews, a further ConstraintLayout, a RecyclerView, a TextView and a MaterialTextView.
 * Either inflate overload builds the view tree and hands it to bind. bind resolves every id below
 * the root and passes the results to the private constructor. bind can also be called on its own
 * for a tree inflated elsewhere. Every field is final, so an instance stays tied to the one tree
 * it was bound to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import taltelin.breathing.prana.meditate.R;

/**
 * The constructor is private, so instances come only from the static factories, and a caller never
 * gets an instance whose fields bind has not checked to be non-null.
 */
public final class HomeCalendarBinding implements ViewBinding {
  /**
   * The layout's root is kept private and exposed through getRoot, which narrows the ViewBinding
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Groups 1 to 7 repeat the same four fields (container, Circle image, Day text, Text text). The
   * order of fields here, of the constructor parameters and of the lookups in bind all match, so
   * adding or removing a group means editing all three places.
   */
  @NonNull
  public final ConstraintLayout aHomeCal1;

  @NonNull
  public final ImageView aHomeCal1Circle;

  @NonNull
  public final TextView aHomeCal1Day;

  @NonNull
  public final TextView aHomeCal1Text;

  @NonNull
  public final ConstraintLayout aHomeCal2;

  @NonNull
  public final ImageView aHomeCal2Circle;

  @NonNull
  public final TextView aHomeCal2Day;

  @NonNull
  public final TextView aHomeCal2Text;

  @NonNull
  public final ConstraintLayout aHomeCal3;

  @NonNull
  public final ImageView aHomeCal3Circle;

  @NonNull
  public final TextView aHomeCal3Day;

  @NonNull
  public final TextView aHomeCal3Text;

  @NonNull
  public final ConstraintLayout aHomeCal4;

  @NonNull
  public final ImageView aHomeCal4Circle;

  @NonNull
  public final TextView aHomeCal4Day;

  @NonNull
  public final TextView aHomeCal4Text;

  @NonNull
  public final ConstraintLayout aHomeCal5;

  @NonNull
  public final ImageView aHomeCal5Circle;

  @NonNull
  public final TextView aHomeCal5Day;

  @NonNull
  public final TextView aHomeCal5Text;

  @NonNull
  public final ConstraintLayout aHomeCal6;

  @NonNull
  public final ImageView aHomeCal6Circle;

  @NonNull
  public final TextView aHomeCal6Day;

  @NonNull
  public final TextView aHomeCal6Text;

  @NonNull
  public final ConstraintLayout aHomeCal7;

  @NonNull
  public final ImageView aHomeCal7Circle;

  @NonNull
  public final TextView aHomeCal7Day;

  @NonNull
  public final TextView aHomeCal7Text;

  /**
   * These six views are resolved after the seven groups. If a layout lacks both a group view and
   * one of these, the error names the group view.
   */
  @NonNull
  public final ImageView fh2Add;

  @NonNull
  public final ConstraintLayout fh2Cal;

  @NonNull
  public final ImageView fh2Edit;

  /**
   * The layout element with this id must be a RecyclerView or a subclass. A mismatch surfaces as a
   * ClassCastException at the assignment in bind, not as the missing-view error.
   */
  @NonNull
  public final RecyclerView fh2Programs;

  @NonNull
  public final TextView fh2ProgramsNone;

  @NonNull
  public final MaterialTextView fh2T;

  /**
   * Only bind calls this, after confirming that every argument is non-null. It stores each
   * reference unchanged and performs no lookups. The argument order in bind must line up exactly
   * with this parameter list, because many neighbouring parameters share a type and a swap would
   * still compile.
   */
  private HomeCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aHomeCal1, @NonNull ImageView aHomeCal1Circle,
      @NonNull TextView aHomeCal1Day, @NonNull TextView aHomeCal1Text,
      @NonNull ConstraintLayout aHomeCal2, @NonNull ImageView aHomeCal2Circle,
      @NonNull TextView aHomeCal2Day, @NonNull TextView aHomeCal2Text,
      @NonNull ConstraintLayout aHomeCal3, @NonNull ImageView aHomeCal3Circle,
      @NonNull TextView aHomeCal3Day, @NonNull TextView aHomeCal3Text,
      @NonNull ConstraintLayout aHomeCal4, @NonNull ImageView aHomeCal4Circle,
      @NonNull TextView aHomeCal4Day, @NonNull TextView aHomeCal4Text,
      @NonNull ConstraintLayout aHomeCal5, @NonNull ImageView aHomeCal5Circle,
      @NonNull TextView aHomeCal5Day, @NonNull TextView aHomeCal5Text,
      @NonNull ConstraintLayout aHomeCal6, @NonNull ImageView aHomeCal6Circle,
      @NonNull TextView aHomeCal6Day, @NonNull TextView aHomeCal6Text,
      @NonNull ConstraintLayout aHomeCal7, @NonNull ImageView aHomeCal7Circle,
      @NonNull TextView aHomeCal7Day, @NonNull TextView aHomeCal7Text,
      @NonNull ImageView fh2Add, @NonNull ConstraintLayout fh2Cal, @NonNull ImageView fh2Edit,
      @NonNull RecyclerView fh2Programs, @NonNull TextView fh2ProgramsNone,
      @NonNull MaterialTextView fh2T) {
    this.rootView = rootView;
    this.aHomeCal1 = aHomeCal1;
    this.aHomeCal1Circle = aHomeCal1Circle;
    this.aHomeCal1Day = aHomeCal1Day;
    this.aHomeCal1Text = aHomeCal1Text;
    this.aHomeCal2 = aHomeCal2;
    this.aHomeCal2Circle = aHomeCal2Circle;
    this.aHomeCal2Day = aHomeCal2Day;
    this.aHomeCal2Text = aHomeCal2Text;
    this.aHomeCal3 = aHomeCal3;
    this.aHomeCal3Circle = aHomeCal3Circle;
    this.aHomeCal3Day = aHomeCal3Day;
    this.aHomeCal3Text = aHomeCal3Text;
    this.aHomeCal4 = aHomeCal4;
    this.aHomeCal4Circle = aHomeCal4Circle;
    this.aHomeCal4Day = aHomeCal4Day;
    this.aHomeCal4Text = aHomeCal4Text;
    this.aHomeCal5 = aHomeCal5;
    this.aHomeCal5Circle = aHomeCal5Circle;
    this.aHomeCal5Day = aHomeCal5Day;
    this.aHomeCal5Text = aHomeCal5Text;
    this.aHomeCal6 = aHomeCal6;
    this.aHomeCal6Circle = aHomeCal6Circle;
    this.aHomeCal6Day = aHomeCal6Day;
    this.aHomeCal6Text = aHomeCal6Text;
    this.aHomeCal7 = aHomeCal7;
    this.aHomeCal7Circle = aHomeCal7Circle;
    this.aHomeCal7Day = aHomeCal7Day;
    this.aHomeCal7Text = aHomeCal7Text;
    this.fh2Add = fh2Add;
    this.fh2Cal = fh2Cal;
    this.fh2Edit = fh2Edit;
    this.fh2Programs = fh2Programs;
    this.fh2ProgramsNone = fh2ProgramsNone;
    this.fh2T = fh2T;
  }

  /**
   * Returns the object that was passed to bind, so repeated calls never re-inflate or search.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater supplies no parent layout params, and the caller must attach
   * the returned root itself for it to be shown.
   */
  @NonNull
  public static HomeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly.
   */
  @NonNull
  public static HomeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. With true, the inflater would return parent
    // instead of the new root, and bind would then search and cast the parent. Passing parent
    // still lets the inflater derive the root's layout params from it.
    View root = inflater.inflate(R.layout.home_calendar, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind then throws for a missing view, the root
      // has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout that has all the listed ids among its
   * descendants.
   */
  @NonNull
  public static HomeCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is a single failure exit. Each missing view breaks out of it, skipping
    // the return, and control reaches the throw with id still holding the id that failed. Lookups
    // run in a fixed order, so only the first missing id is reported. For example, if aHomeCal1
    // exists but aHomeCal1Circle does not, the second check breaks with id = R.id.aHomeCal1Circle,
    // and the message names that resource.
    missingId: {
      // id is stored before each lookup, not passed inline, so that its current value is the one
      // to report if the lookup fails.
      id = R.id.aHomeCal1;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id. rootView itself is never matched.
      ConstraintLayout aHomeCal1 = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal1 == null) {
        break missingId;
      }

      id = R.id.aHomeCal1Circle;
      ImageView aHomeCal1Circle = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal1Circle == null) {
        break missingId;
      }

      id = R.id.aHomeCal1Day;
      TextView aHomeCal1Day = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal1Day == null) {
        break missingId;
      }

      id = R.id.aHomeCal1Text;
      TextView aHomeCal1Text = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal1Text == null) {
        break missingId;
      }

      id = R.id.aHomeCal2;
      ConstraintLayout aHomeCal2 = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal2 == null) {
        break missingId;
      }

      id = R.id.aHomeCal2Circle;
      ImageView aHomeCal2Circle = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal2Circle == null) {
        break missingId;
      }

      id = R.id.aHomeCal2Day;
      TextView aHomeCal2Day = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal2Day == null) {
        break missingId;
      }

      id = R.id.aHomeCal2Text;
      TextView aHomeCal2Text = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal2Text == null) {
        break missingId;
      }

      id = R.id.aHomeCal3;
      ConstraintLayout aHomeCal3 = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal3 == null) {
        break missingId;
      }

      id = R.id.aHomeCal3Circle;
      ImageView aHomeCal3Circle = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal3Circle == null) {
        break missingId;
      }

      id = R.id.aHomeCal3Day;
      TextView aHomeCal3Day = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal3Day == null) {
        break missingId;
      }

      id = R.id.aHomeCal3Text;
      TextView aHomeCal3Text = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal3Text == null) {
        break missingId;
      }

      id = R.id.aHomeCal4;
      ConstraintLayout aHomeCal4 = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal4 == null) {
        break missingId;
      }

      id = R.id.aHomeCal4Circle;
      ImageView aHomeCal4Circle = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal4Circle == null) {
        break missingId;
      }

      id = R.id.aHomeCal4Day;
      TextView aHomeCal4Day = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal4Day == null) {
        break missingId;
      }

      id = R.id.aHomeCal4Text;
      TextView aHomeCal4Text = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal4Text == null) {
        break missingId;
      }

      id = R.id.aHomeCal5;
      ConstraintLayout aHomeCal5 = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal5 == null) {
        break missingId;
      }

      id = R.id.aHomeCal5Circle;
      ImageView aHomeCal5Circle = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal5Circle == null) {
        break missingId;
      }

      id = R.id.aHomeCal5Day;
      TextView aHomeCal5Day = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal5Day == null) {
        break missingId;
      }

      id = R.id.aHomeCal5Text;
      TextView aHomeCal5Text = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal5Text == null) {
        break missingId;
      }

      id = R.id.aHomeCal6;
      ConstraintLayout aHomeCal6 = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal6 == null) {
        break missingId;
      }

      id = R.id.aHomeCal6Circle;
      ImageView aHomeCal6Circle = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal6Circle == null) {
        break missingId;
      }

      id = R.id.aHomeCal6Day;
      TextView aHomeCal6Day = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal6Day == null) {
        break missingId;
      }

      id = R.id.aHomeCal6Text;
      TextView aHomeCal6Text = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal6Text == null) {
        break missingId;
      }

      id = R.id.aHomeCal7;
      ConstraintLayout aHomeCal7 = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal7 == null) {
        break missingId;
      }

      id = R.id.aHomeCal7Circle;
      ImageView aHomeCal7Circle = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal7Circle == null) {
        break missingId;
      }

      id = R.id.aHomeCal7Day;
      TextView aHomeCal7Day = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal7Day == null) {
        break missingId;
      }

      id = R.id.aHomeCal7Text;
      TextView aHomeCal7Text = ViewBindings.findChildViewById(rootView, id);
      if (aHomeCal7Text == null) {
        break missingId;
      }

      id = R.id.fh2Add;
      ImageView fh2Add = ViewBindings.findChildViewById(rootView, id);
      if (fh2Add == null) {
        break missingId;
      }

      id = R.id.fh2Cal;
      ConstraintLayout fh2Cal = ViewBindings.findChildViewById(rootView, id);
      if (fh2Cal == null) {
        break missingId;
      }

      id = R.id.fh2Edit;
      ImageView fh2Edit = ViewBindings.findChildViewById(rootView, id);
      if (fh2Edit == null) {
        break missingId;
      }

      id = R.id.fh2Programs;
      RecyclerView fh2Programs = ViewBindings.findChildViewById(rootView, id);
      if (fh2Programs == null) {
        break missingId;
      }

      id = R.id.fh2ProgramsNone;
      TextView fh2ProgramsNone = ViewBindings.findChildViewById(rootView, id);
      if (fh2ProgramsNone == null) {
        break missingId;
      }

      id = R.id.fh2T;
      MaterialTextView fh2T = ViewBindings.findChildViewById(rootView, id);
      if (fh2T == null) {
        break missingId;
      }

      // The cast runs only after every child has been found, so a root of the wrong type throws
      // ClassCastException here rather than the missing-view error. A root that is not a ViewGroup
      // has no children to search and so already fails at the first lookup.
      return new HomeCalendarBinding((ConstraintLayout) rootView, aHomeCal1, aHomeCal1Circle,
          aHomeCal1Day, aHomeCal1Text, aHomeCal2, aHomeCal2Circle, aHomeCal2Day, aHomeCal2Text,
          aHomeCal3, aHomeCal3Circle, aHomeCal3Day, aHomeCal3Text, aHomeCal4, aHomeCal4Circle,
          aHomeCal4Day, aHomeCal4Text, aHomeCal5, aHomeCal5Circle, aHomeCal5Day, aHomeCal5Text,
          aHomeCal6, aHomeCal6Circle, aHomeCal6Day, aHomeCal6Text, aHomeCal7, aHomeCal7Circle,
          aHomeCal7Day, aHomeCal7Text, fh2Add, fh2Cal, fh2Edit, fh2Programs, fh2ProgramsNone, fh2T);
    }
    // Converts the numeric id into its resource name so the message identifies the view in the
    // layout. This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever returned with a null field, matching the @NonNull
    // annotation on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
