/*
 * Holds typed references to every named view of the dialog_breathe_way layout, whose root is a
 * ConstraintLayout. This includes two parallel rows of nine image views (dbwE1 to dbwE9 and dbwI1
 * to dbwI9), a comment text under each row, title, close, question and save controls, and a
 * guideline. inflate builds the views and passes the root to bind. bind searches for each child in
 * field order, stops at the first absent one and reports it, and otherwise returns a binding whose
 * thirty-one view fields are all non-null.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class DialogBreatheWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * constraintLayout3 and textView7 keep their default-looking names and are looked up like the
   * dbw-prefixed views, so renaming them in the layout renames these fields too.
   */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView dbwClose;

  /**
   * dbwE1 through dbwE9 form one numbered series, each looked up separately. Removing any one from
   * the layout makes bind throw even if the others are present.
   */
  @NonNull
  public final ImageView dbwE1;

  @NonNull
  public final ImageView dbwE2;

  @NonNull
  public final ImageView dbwE3;

  @NonNull
  public final ImageView dbwE4;

  @NonNull
  public final ImageView dbwE5;

  @NonNull
  public final ImageView dbwE6;

  @NonNull
  public final ImageView dbwE7;

  @NonNull
  public final ImageView dbwE8;

  @NonNull
  public final ImageView dbwE9;

  @NonNull
  public final TextView dbwEComment;

  /**
   * The Guideline is held like any other view and must be found by id, or binding fails.
   */
  @NonNull
  public final Guideline dbwGuideline;

  /**
   * dbwI1 through dbwI9 mirror the E series with their own ids and the same all-required rule.
   */
  @NonNull
  public final ImageView dbwI1;

  @NonNull
  public final ImageView dbwI2;

  @NonNull
  public final ImageView dbwI3;

  @NonNull
  public final ImageView dbwI4;

  @NonNull
  public final ImageView dbwI5;

  @NonNull
  public final ImageView dbwI6;

  @NonNull
  public final ImageView dbwI7;

  @NonNull
  public final ImageView dbwI8;

  @NonNull
  public final ImageView dbwI9;

  @NonNull
  public final TextView dbwIComment;

  /**
   * dbwParent holds the same object as rootView, because bind assigns it from the root rather than
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout dbwParent;

  @NonNull
  public final ImageView dbwQuestion;

  /**
   * dbwSave is typed as Button, so the layout element with this id must be a Button or a subclass.
   */
  @NonNull
  public final Button dbwSave;

  @NonNull
  public final TextView dbwT1;

  @NonNull
  public final TextView dbwT2;

  @NonNull
  public final TextView dbwTitle;

  @NonNull
  public final TextView textView7;

  /**
   * Callers cannot construct this directly. Instances come only through bind, which guarantees
   * every argument was found.
   */
  private DialogBreatheWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView dbwClose,
      @NonNull ImageView dbwE1, @NonNull ImageView dbwE2, @NonNull ImageView dbwE3,
      @NonNull ImageView dbwE4, @NonNull ImageView dbwE5, @NonNull ImageView dbwE6,
      @NonNull ImageView dbwE7, @NonNull ImageView dbwE8, @NonNull ImageView dbwE9,
      @NonNull TextView dbwEComment, @NonNull Guideline dbwGuideline, @NonNull ImageView dbwI1,
      @NonNull ImageView dbwI2, @NonNull ImageView dbwI3, @NonNull ImageView dbwI4,
      @NonNull ImageView dbwI5, @NonNull ImageView dbwI6, @NonNull ImageView dbwI7,
      @NonNull ImageView dbwI8, @NonNull ImageView dbwI9, @NonNull TextView dbwIComment,
      @NonNull ConstraintLayout dbwParent, @NonNull ImageView dbwQuestion, @NonNull Button dbwSave,
      @NonNull TextView dbwT1, @NonNull TextView dbwT2, @NonNull TextView dbwTitle,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.dbwClose = dbwClose;
    this.dbwE1 = dbwE1;
    this.dbwE2 = dbwE2;
    this.dbwE3 = dbwE3;
    this.dbwE4 = dbwE4;
    this.dbwE5 = dbwE5;
    this.dbwE6 = dbwE6;
    this.dbwE7 = dbwE7;
    this.dbwE8 = dbwE8;
    this.dbwE9 = dbwE9;
    this.dbwEComment = dbwEComment;
    this.dbwGuideline = dbwGuideline;
    this.dbwI1 = dbwI1;
    this.dbwI2 = dbwI2;
    this.dbwI3 = dbwI3;
    this.dbwI4 = dbwI4;
    this.dbwI5 = dbwI5;
    this.dbwI6 = dbwI6;
    this.dbwI7 = dbwI7;
    this.dbwI8 = dbwI8;
    this.dbwI9 = dbwI9;
    this.dbwIComment = dbwIComment;
    this.dbwParent = dbwParent;
    this.dbwQuestion = dbwQuestion;
    this.dbwSave = dbwSave;
    this.dbwT1 = dbwT1;
    this.dbwT2 = dbwT2;
    this.dbwTitle = dbwTitle;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBreatheWayBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form inflates with no parent, so the dialog's root is detached and has no
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBreatheWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the line below, so when attachToParent is true the parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_breathe_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBreatheWayBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, not layout order. When several views are missing, only the
    // first in this sequence appears in the exception.
    missingId: {
      // ViewBindings.findChildViewById searches below the root, which is why each of these ids
      // must belong to a descendant and not to the root view.
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.dbwClose;
      ImageView dbwClose = ViewBindings.findChildViewById(rootView, id);
      if (dbwClose == null) {
        break missingId;
      }

      // Nine near-identical steps follow, one per E image. Each overwrites id before its lookup,
      // so a break always reports the step that failed.
      id = R.id.dbwE1;
      ImageView dbwE1 = ViewBindings.findChildViewById(rootView, id);
      if (dbwE1 == null) {
        break missingId;
      }

      id = R.id.dbwE2;
      ImageView dbwE2 = ViewBindings.findChildViewById(rootView, id);
      if (dbwE2 == null) {
        break missingId;
      }

      id = R.id.dbwE3;
      ImageView dbwE3 = ViewBindings.findChildViewById(rootView, id);
      if (dbwE3 == null) {
        break missingId;
      }

      id = R.id.dbwE4;
      ImageView dbwE4 = ViewBindings.findChildViewById(rootView, id);
      if (dbwE4 == null) {
        break missingId;
      }

      id = R.id.dbwE5;
      ImageView dbwE5 = ViewBindings.findChildViewById(rootView, id);
      if (dbwE5 == null) {
        break missingId;
      }

      id = R.id.dbwE6;
      ImageView dbwE6 = ViewBindings.findChildViewById(rootView, id);
      if (dbwE6 == null) {
        break missingId;
      }

      id = R.id.dbwE7;
      ImageView dbwE7 = ViewBindings.findChildViewById(rootView, id);
      if (dbwE7 == null) {
        break missingId;
      }

      id = R.id.dbwE8;
      ImageView dbwE8 = ViewBindings.findChildViewById(rootView, id);
      if (dbwE8 == null) {
        break missingId;
      }

      id = R.id.dbwE9;
      ImageView dbwE9 = ViewBindings.findChildViewById(rootView, id);
      if (dbwE9 == null) {
        break missingId;
      }

      id = R.id.dbwEComment;
      TextView dbwEComment = ViewBindings.findChildViewById(rootView, id);
      if (dbwEComment == null) {
        break missingId;
      }

      // The guideline check uses the same break path, even though a Guideline draws nothing.
      id = R.id.dbwGuideline;
      Guideline dbwGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dbwGuideline == null) {
        break missingId;
      }

      id = R.id.dbwI1;
      ImageView dbwI1 = ViewBindings.findChildViewById(rootView, id);
      if (dbwI1 == null) {
        break missingId;
      }

      id = R.id.dbwI2;
      ImageView dbwI2 = ViewBindings.findChildViewById(rootView, id);
      if (dbwI2 == null) {
        break missingId;
      }

      id = R.id.dbwI3;
      ImageView dbwI3 = ViewBindings.findChildViewById(rootView, id);
      if (dbwI3 == null) {
        break missingId;
      }

      id = R.id.dbwI4;
      ImageView dbwI4 = ViewBindings.findChildViewById(rootView, id);
      if (dbwI4 == null) {
        break missingId;
      }

      id = R.id.dbwI5;
      ImageView dbwI5 = ViewBindings.findChildViewById(rootView, id);
      if (dbwI5 == null) {
        break missingId;
      }

      id = R.id.dbwI6;
      ImageView dbwI6 = ViewBindings.findChildViewById(rootView, id);
      if (dbwI6 == null) {
        break missingId;
      }

      id = R.id.dbwI7;
      ImageView dbwI7 = ViewBindings.findChildViewById(rootView, id);
      if (dbwI7 == null) {
        break missingId;
      }

      id = R.id.dbwI8;
      ImageView dbwI8 = ViewBindings.findChildViewById(rootView, id);
      if (dbwI8 == null) {
        break missingId;
      }

      id = R.id.dbwI9;
      ImageView dbwI9 = ViewBindings.findChildViewById(rootView, id);
      if (dbwI9 == null) {
        break missingId;
      }

      id = R.id.dbwIComment;
      TextView dbwIComment = ViewBindings.findChildViewById(rootView, id);
      if (dbwIComment == null) {
        break missingId;
      }

      // The root carries the dbwParent id, and findChildViewById does not match the root itself,
      // so the root is cast directly. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups.
      ConstraintLayout dbwParent = (ConstraintLayout) rootView;

      // The lookups resume after the cast with dbwQuestion, so id is reset before the next search
      // that can fail.
      id = R.id.dbwQuestion;
      ImageView dbwQuestion = ViewBindings.findChildViewById(rootView, id);
      if (dbwQuestion == null) {
        break missingId;
      }

      id = R.id.dbwSave;
      Button dbwSave = ViewBindings.findChildViewById(rootView, id);
      if (dbwSave == null) {
        break missingId;
      }

      id = R.id.dbwT1;
      TextView dbwT1 = ViewBindings.findChildViewById(rootView, id);
      if (dbwT1 == null) {
        break missingId;
      }

      id = R.id.dbwT2;
      TextView dbwT2 = ViewBindings.findChildViewById(rootView, id);
      if (dbwT2 == null) {
        break missingId;
      }

      id = R.id.dbwTitle;
      TextView dbwTitle = ViewBindings.findChildViewById(rootView, id);
      if (dbwTitle == null) {
        break missingId;
      }

      // textView7 is the last required child. Reaching construction means all thirty children plus
      // the root are in place.
      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and dbwParent receive the same
      // object.
      return new DialogBreatheWayBinding((ConstraintLayout) rootView, constraintLayout3, dbwClose,
          dbwE1, dbwE2, dbwE3, dbwE4, dbwE5, dbwE6, dbwE7, dbwE8, dbwE9, dbwEComment, dbwGuideline,
          dbwI1, dbwI2, dbwI3, dbwI4, dbwI5, dbwI6, dbwI7, dbwI8, dbwI9, dbwIComment, dbwParent,
          dbwQuestion, dbwSave, dbwT1, dbwT2, dbwTitle, textView7);
    }
    // For example, if dbwE5 is absent, the message ends with
    // "taltelin.breathing.prana.meditate:id/dbwE5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
