/*
 * Binds the ame_circles layout: a LinearLayout root with ten children that have ids, namely four
 * Chip views, three TextViews, two nested LinearLayouts and a RecyclerView. inflate hands the
 * freshly inflated root to bind, and bind looks up each child in field order, building the binding
 * only when all ten are present. The fields are final and assigned once, so a binding stays tied
 * to the tree it was built from.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import taltelin.breathing.prana.meditate.R;

/**
 * One instance per inflated tree; nothing in the class reinflates or rebinds.
 */
public final class AmeCirclesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four chips are separate fields rather than a list, so code that treats them as a group has
   * to gather them itself.
   */
  @NonNull
  public final Chip amecChip1;

  @NonNull
  public final Chip amecChip2;

  @NonNull
  public final Chip amecChip3;

  @NonNull
  public final Chip amecChip4;

  @NonNull
  public final TextView amecComment;

  @NonNull
  public final TextView amecType1;

  @NonNull
  public final LinearLayout amecType1L;

  @NonNull
  public final TextView amecType2;

  @NonNull
  public final LinearLayout amecType2L;

  /**
   * Unlike amecType1 and amecType2, which are TextViews, this entry is a RecyclerView, a list
   * container rather than a text field.
   */
  @NonNull
  public final RecyclerView amecType3;

  /**
   * Parameter order matches the call at the end of bind. amecType1 and amecType2 share a type, as
   * do amecType1L and amecType2L, so swapping either pair would still compile.
   */
  private AmeCirclesBinding(@NonNull LinearLayout rootView, @NonNull Chip amecChip1,
      @NonNull Chip amecChip2, @NonNull Chip amecChip3, @NonNull Chip amecChip4,
      @NonNull TextView amecComment, @NonNull TextView amecType1,
      @NonNull LinearLayout amecType1L, @NonNull TextView amecType2,
      @NonNull LinearLayout amecType2L, @NonNull RecyclerView amecType3) {
    this.rootView = rootView;
    this.amecChip1 = amecChip1;
    this.amecChip2 = amecChip2;
    this.amecChip3 = amecChip3;
    this.amecChip4 = amecChip4;
    this.amecComment = amecComment;
    this.amecType1 = amecType1;
    this.amecType1L = amecType1L;
    this.amecType2 = amecType2;
    this.amecType2L = amecType2L;
    this.amecType3 = amecType3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmeCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmeCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, which bind
    // expects; parent only provides layout params.
    View root = inflater.inflate(R.layout.ame_circles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmeCirclesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked in field order, so with amecChip3 and amecComment both missing, the exception
      // names amecChip3.
      id = R.id.amecChip1;
      Chip amecChip1 = ViewBindings.findChildViewById(rootView, id);
      if (amecChip1 == null) {
        break missingId;
      }

      id = R.id.amecChip2;
      Chip amecChip2 = ViewBindings.findChildViewById(rootView, id);
      if (amecChip2 == null) {
        break missingId;
      }

      id = R.id.amecChip3;
      Chip amecChip3 = ViewBindings.findChildViewById(rootView, id);
      if (amecChip3 == null) {
        break missingId;
      }

      id = R.id.amecChip4;
      Chip amecChip4 = ViewBindings.findChildViewById(rootView, id);
      if (amecChip4 == null) {
        break missingId;
      }

      id = R.id.amecComment;
      TextView amecComment = ViewBindings.findChildViewById(rootView, id);
      if (amecComment == null) {
        break missingId;
      }

      id = R.id.amecType1;
      TextView amecType1 = ViewBindings.findChildViewById(rootView, id);
      if (amecType1 == null) {
        break missingId;
      }

      id = R.id.amecType1L;
      LinearLayout amecType1L = ViewBindings.findChildViewById(rootView, id);
      if (amecType1L == null) {
        break missingId;
      }

      id = R.id.amecType2;
      TextView amecType2 = ViewBindings.findChildViewById(rootView, id);
      if (amecType2 == null) {
        break missingId;
      }

      id = R.id.amecType2L;
      LinearLayout amecType2L = ViewBindings.findChildViewById(rootView, id);
      if (amecType2L == null) {
        break missingId;
      }

      id = R.id.amecType3;
      // Cast to RecyclerView by the assignment; another view class with this id throws
      // ClassCastException rather than breaking out.
      RecyclerView amecType3 = ViewBindings.findChildViewById(rootView, id);
      if (amecType3 == null) {
        break missingId;
      }

      return new AmeCirclesBinding((LinearLayout) rootView, amecChip1, amecChip2, amecChip3,
          amecChip4, amecComment, amecType1, amecType1L, amecType2, amecType2L, amecType3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
