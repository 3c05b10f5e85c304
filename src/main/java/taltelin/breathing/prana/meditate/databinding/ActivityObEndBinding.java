/*
 * Holds typed references to the views of the activity_ob_end layout, so callers can reach them
 * without their own lookups. Both inflate overloads build R.layout.activity_ob_end and hand its
 * root to bind. bind can also be called directly on a view that was inflated elsewhere. bind looks
 * up thirty-three child ids in a fixed order. Only when every one is found does it call the
 * private constructor, which stores the root and each view in final fields. If any id is absent,
 * no binding is made and a NullPointerException naming that id is thrown.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.ui.oboarding.Ob12Progress;

/**
 * Implementing ViewBinding exposes the root through getRoot. Every other view is a public final
 * field.
 */
public final class ActivityObEndBinding implements ViewBinding {
  /**
   * This is the root passed to bind, already cast to ConstraintLayout. It is private and reached
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's own Ob12Progress rather than a platform view. The view under this id
   * must be of that class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final Ob12Progress obEndCountdown;

  /**
   * Six Title/Text pairs of TextViews, numbered 1 to 6, start here. In bind each pair is looked up
   * with Text before Title.
   */
  @NonNull
  public final TextView obEndFeature1Text;

  @NonNull
  public final TextView obEndFeature1Title;

  @NonNull
  public final TextView obEndFeature2Text;

  @NonNull
  public final TextView obEndFeature2Title;

  @NonNull
  public final TextView obEndFeature3Text;

  @NonNull
  public final TextView obEndFeature3Title;

  @NonNull
  public final TextView obEndFeature4Text;

  @NonNull
  public final TextView obEndFeature4Title;

  @NonNull
  public final TextView obEndFeature5Text;

  @NonNull
  public final TextView obEndFeature5Title;

  @NonNull
  public final TextView obEndFeature6Text;

  @NonNull
  public final TextView obEndFeature6Title;

  @NonNull
  public final TextView obEndGoals;

  @NonNull
  public final ImageView obEndImg;

  /**
   * obEndNext is the only Button in this binding. obEndNextLayer is held as a plain View, so
   * callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final Button obEndNext;

  @NonNull
  public final View obEndNextLayer;

  /**
   * obEndPrepare, obEndPros and obEndTopL are held as ConstraintLayout, and obEndReady as
   * NestedScrollView. Callers get their layout methods directly.
   */
  @NonNull
  public final ConstraintLayout obEndPrepare;

  @NonNull
  public final TextView obEndProgressNumber;

  @NonNull
  public final ConstraintLayout obEndPros;

  /**
   * The nine obEndProsL fields form three rows, L1 to L3. In each row position 1 is an ImageView
   * and positions 2 and 3 are TextViews.
   */
  @NonNull
  public final ImageView obEndProsL11;

  @NonNull
  public final TextView obEndProsL12;

  @NonNull
  public final TextView obEndProsL13;

  @NonNull
  public final ImageView obEndProsL21;

  @NonNull
  public final TextView obEndProsL22;

  @NonNull
  public final TextView obEndProsL23;

  @NonNull
  public final ImageView obEndProsL31;

  @NonNull
  public final TextView obEndProsL32;

  @NonNull
  public final TextView obEndProsL33;

  @NonNull
  public final NestedScrollView obEndReady;

  @NonNull
  public final ConstraintLayout obEndTopL;

  /**
   * Unlike the other fields, these two names don't start with obEnd. They match R.id.obPerson and
   * R.id.onEndTitle exactly as used in bind.
   */
  @NonNull
  public final ImageView obPerson;

  @NonNull
  public final TextView onEndTitle;

  private ActivityObEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull Ob12Progress obEndCountdown, @NonNull TextView obEndFeature1Text,
      @NonNull TextView obEndFeature1Title, @NonNull TextView obEndFeature2Text,
      @NonNull TextView obEndFeature2Title, @NonNull TextView obEndFeature3Text,
      @NonNull TextView obEndFeature3Title, @NonNull TextView obEndFeature4Text,
      @NonNull TextView obEndFeature4Title, @NonNull TextView obEndFeature5Text,
      @NonNull TextView obEndFeature5Title, @NonNull TextView obEndFeature6Text,
      @NonNull TextView obEndFeature6Title, @NonNull TextView obEndGoals,
      @NonNull ImageView obEndImg, @NonNull Button obEndNext, @NonNull View obEndNextLayer,
      @NonNull ConstraintLayout obEndPrepare, @NonNull TextView obEndProgressNumber,
      @NonNull ConstraintLayout obEndPros, @NonNull ImageView obEndProsL11,
      @NonNull TextView obEndProsL12, @NonNull TextView obEndProsL13,
      @NonNull ImageView obEndProsL21, @NonNull TextView obEndProsL22,
      @NonNull TextView obEndProsL23, @NonNull ImageView obEndProsL31,
      @NonNull TextView obEndProsL32, @NonNull TextView obEndProsL33,
      @NonNull NestedScrollView obEndReady, @NonNull ConstraintLayout obEndTopL,
      @NonNull ImageView obPerson, @NonNull TextView onEndTitle) {
    // Plain assignment only: no view is checked or changed here, since bind has already checked
    // each one.
    this.rootView = rootView;
    this.obEndCountdown = obEndCountdown;
    this.obEndFeature1Text = obEndFeature1Text;
    this.obEndFeature1Title = obEndFeature1Title;
    this.obEndFeature2Text = obEndFeature2Text;
    this.obEndFeature2Title = obEndFeature2Title;
    this.obEndFeature3Text = obEndFeature3Text;
    this.obEndFeature3Title = obEndFeature3Title;
    this.obEndFeature4Text = obEndFeature4Text;
    this.obEndFeature4Title = obEndFeature4Title;
    this.obEndFeature5Text = obEndFeature5Text;
    this.obEndFeature5Title = obEndFeature5Title;
    this.obEndFeature6Text = obEndFeature6Text;
    this.obEndFeature6Title = obEndFeature6Title;
    this.obEndGoals = obEndGoals;
    this.obEndImg = obEndImg;
    this.obEndNext = obEndNext;
    this.obEndNextLayer = obEndNextLayer;
    this.obEndPrepare = obEndPrepare;
    this.obEndProgressNumber = obEndProgressNumber;
    this.obEndPros = obEndPros;
    this.obEndProsL11 = obEndProsL11;
    this.obEndProsL12 = obEndProsL12;
    this.obEndProsL13 = obEndProsL13;
    this.obEndProsL21 = obEndProsL21;
    this.obEndProsL22 = obEndProsL22;
    this.obEndProsL23 = obEndProsL23;
    this.obEndProsL31 = obEndProsL31;
    this.obEndProsL32 = obEndProsL32;
    this.obEndProsL33 = obEndProsL33;
    this.obEndReady = obEndReady;
    this.obEndTopL = obEndTopL;
    this.obPerson = obPerson;
    this.onEndTitle = onEndTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, matching the cast in bind, so callers
   * need no cast of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root is built without a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityObEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the returned
    // View is the layout's own root rather than the parent. Passing the parent still lets
    // LayoutInflater build layout params that fit it.
    View root = inflater.inflate(R.layout.activity_ob_end, parent, false);
    // Attaching is done by hand after inflation. attachToParent true with a null parent throws a
    // NullPointerException here, so that combination needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in every case. A layout missing any id fails here, and if
    // attachToParent was true the root has already been added to the parent by then.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, including one inflated elsewhere. rootView
   * itself must be a ConstraintLayout, since it is cast once the lookups succeed.
   */
  @NonNull
  public static ActivityObEndBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // id is set before each lookup rather than after, so on a break it still holds the id that
      // failed. The checks run in a fixed order: if obEndGoals and obPerson were both missing, the
      // message would name only obEndGoals.
      id = R.id.obEndCountdown;
      // findChildViewById searches the views under rootView. The result is cast to the declared
      // type on assignment, so a view of the wrong class under this id throws instead of returning
      // null.
      Ob12Progress obEndCountdown = ViewBindings.findChildViewById(rootView, id);
      if (obEndCountdown == null) {
        break missingId;
      }

      id = R.id.obEndFeature1Text;
      TextView obEndFeature1Text = ViewBindings.findChildViewById(rootView, id);
      if (obEndFeature1Text == null) {
        break missingId;
      }

      id = R.id.obEndFeature1Title;
      TextView obEndFeature1Title = ViewBindings.findChildViewById(rootView, id);
      if (obEndFeature1Title == null) {
        break missingId;
      }

      id = R.id.obEndFeature2Text;
      TextView obEndFeature2Text = ViewBindings.findChildViewById(rootView, id);
      if (obEndFeature2Text == null) {
        break missingId;
      }

      id = R.id.obEndFeature2Title;
      TextView obEndFeature2Title = ViewBindings.findChildViewById(rootView, id);
      if (obEndFeature2Title == null) {
        break missingId;
      }

      id = R.id.obEndFeature3Text;
      TextView obEndFeature3Text = ViewBindings.findChildViewById(rootView, id);
      if (obEndFeature3Text == null) {
        break missingId;
      }

      id = R.id.obEndFeature3Title;
      TextView obEndFeature3Title = ViewBindings.findChildViewById(rootView, id);
      if (obEndFeature3Title == null) {
        break missingId;
      }

      id = R.id.obEndFeature4Text;
      TextView obEndFeature4Text = ViewBindings.findChildViewById(rootView, id);
      if (obEndFeature4Text == null) {
        break missingId;
      }

      id = R.id.obEndFeature4Title;
      TextView obEndFeature4Title = ViewBindings.findChildViewById(rootView, id);
      if (obEndFeature4Title == null) {
        break missingId;
      }

      id = R.id.obEndFeature5Text;
      TextView obEndFeature5Text = ViewBindings.findChildViewById(rootView, id);
      if (obEndFeature5Text == null) {
        break missingId;
      }

      id = R.id.obEndFeature5Title;
      TextView obEndFeature5Title = ViewBindings.findChildViewById(rootView, id);
      if (obEndFeature5Title == null) {
        break missingId;
      }

      id = R.id.obEndFeature6Text;
      TextView obEndFeature6Text = ViewBindings.findChildViewById(rootView, id);
      if (obEndFeature6Text == null) {
        break missingId;
      }

      id = R.id.obEndFeature6Title;
      TextView obEndFeature6Title = ViewBindings.findChildViewById(rootView, id);
      if (obEndFeature6Title == null) {
        break missingId;
      }

      id = R.id.obEndGoals;
      TextView obEndGoals = ViewBindings.findChildViewById(rootView, id);
      if (obEndGoals == null) {
        break missingId;
      }

      id = R.id.obEndImg;
      ImageView obEndImg = ViewBindings.findChildViewById(rootView, id);
      if (obEndImg == null) {
        break missingId;
      }

      id = R.id.obEndNext;
      Button obEndNext = ViewBindings.findChildViewById(rootView, id);
      if (obEndNext == null) {
        break missingId;
      }

      id = R.id.obEndNextLayer;
      View obEndNextLayer = ViewBindings.findChildViewById(rootView, id);
      if (obEndNextLayer == null) {
        break missingId;
      }

      id = R.id.obEndPrepare;
      ConstraintLayout obEndPrepare = ViewBindings.findChildViewById(rootView, id);
      if (obEndPrepare == null) {
        break missingId;
      }

      id = R.id.obEndProgressNumber;
      TextView obEndProgressNumber = ViewBindings.findChildViewById(rootView, id);
      if (obEndProgressNumber == null) {
        break missingId;
      }

      id = R.id.obEndPros;
      ConstraintLayout obEndPros = ViewBindings.findChildViewById(rootView, id);
      if (obEndPros == null) {
        break missingId;
      }

      id = R.id.obEndProsL11;
      ImageView obEndProsL11 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL11 == null) {
        break missingId;
      }

      id = R.id.obEndProsL12;
      TextView obEndProsL12 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL12 == null) {
        break missingId;
      }

      id = R.id.obEndProsL13;
      TextView obEndProsL13 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL13 == null) {
        break missingId;
      }

      id = R.id.obEndProsL21;
      ImageView obEndProsL21 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL21 == null) {
        break missingId;
      }

      id = R.id.obEndProsL22;
      TextView obEndProsL22 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL22 == null) {
        break missingId;
      }

      id = R.id.obEndProsL23;
      TextView obEndProsL23 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL23 == null) {
        break missingId;
      }

      id = R.id.obEndProsL31;
      ImageView obEndProsL31 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL31 == null) {
        break missingId;
      }

      id = R.id.obEndProsL32;
      TextView obEndProsL32 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL32 == null) {
        break missingId;
      }

      id = R.id.obEndProsL33;
      TextView obEndProsL33 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL33 == null) {
        break missingId;
      }

      id = R.id.obEndReady;
      NestedScrollView obEndReady = ViewBindings.findChildViewById(rootView, id);
      if (obEndReady == null) {
        break missingId;
      }

      id = R.id.obEndTopL;
      ConstraintLayout obEndTopL = ViewBindings.findChildViewById(rootView, id);
      if (obEndTopL == null) {
        break missingId;
      }

      id = R.id.obPerson;
      ImageView obPerson = ViewBindings.findChildViewById(rootView, id);
      if (obPerson == null) {
        break missingId;
      }

      id = R.id.onEndTitle;
      TextView onEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (onEndTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups succeeded. The cast of rootView happens after
      // the lookups, so a root that is not a ConstraintLayout fails with a ClassCastException only
      // at this point.
      return new ActivityObEndBinding((ConstraintLayout) rootView, obEndCountdown,
          obEndFeature1Text, obEndFeature1Title, obEndFeature2Text, obEndFeature2Title,
          obEndFeature3Text, obEndFeature3Title, obEndFeature4Text, obEndFeature4Title,
          obEndFeature5Text, obEndFeature5Title, obEndFeature6Text, obEndFeature6Title, obEndGoals,
          obEndImg, obEndNext, obEndNextLayer, obEndPrepare, obEndProgressNumber, obEndPros,
          obEndProsL11, obEndProsL12, obEndProsL13, obEndProsL21, obEndProsL22, obEndProsL23,
          obEndProsL31, obEndProsL32, obEndProsL33, obEndReady, obEndTopL, obPerson, onEndTitle);
    }
    // getResourceName gives the full name, for example
    // "taltelin.breathing.prana.meditate:id/obEndNext", so the message names the view rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception, never as a null binding or a null field. Callers
    // binding a partial layout must expect the throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
