/*
 * Gives typed access to the views of the home_feel layout: two ChipGroups, two ImageViews, two
 * TextViews, two LinearLayouts and one ConstraintLayout under a LinearLayout root. It follows the
 * same sequence as the calendar binding. inflate creates the tree, bind looks up each id below the
 * root in declaration order, and the private constructor only stores the results.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import taltelin.breathing.prana.meditate.R;

public final class HomeFeelBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so getRoot and the cast in bind use that type. If the
   * layout's root changes type, both must change with it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup hFeelChips;

  @NonNull
  public final ChipGroup hFeelChipsWish;

  @NonNull
  public final ImageView hFeelImg;

  /**
   * Like every other field, this is looked up as a descendant of the root; it is not the root
   * object.
   */
  @NonNull
  public final ConstraintLayout hFeelParent;

  @NonNull
  public final LinearLayout hFeelProcess;

  @NonNull
  public final ImageView hFeelShow;

  @NonNull
  public final LinearLayout hFeelShower;

  @NonNull
  public final TextView hFeelText;

  @NonNull
  public final TextView hFeelWishText;

  private HomeFeelBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup hFeelChips,
      @NonNull ChipGroup hFeelChipsWish, @NonNull ImageView hFeelImg,
      @NonNull ConstraintLayout hFeelParent, @NonNull LinearLayout hFeelProcess,
      @NonNull ImageView hFeelShow, @NonNull LinearLayout hFeelShower,
      @NonNull TextView hFeelText, @NonNull TextView hFeelWishText) {
    this.rootView = rootView;
    this.hFeelChips = hFeelChips;
    this.hFeelChipsWish = hFeelChipsWish;
    this.hFeelImg = hFeelImg;
    this.hFeelParent = hFeelParent;
    this.hFeelProcess = hFeelProcess;
    this.hFeelShow = hFeelShow;
    this.hFeelShower = hFeelShower;
    this.hFeelText = hFeelText;
    this.hFeelWishText = hFeelWishText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than parent, which bind
    // needs. parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.home_feel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the first missing id, checked in the order hFeelChips, hFeelChipsWish,
    // hFeelImg, hFeelParent, hFeelProcess, hFeelShow, hFeelShower, hFeelText, hFeelWishText. The
    // code after the block reports that id.
    missingId: {
      id = R.id.hFeelChips;
      // If the view with this id is not a ChipGroup, the assignment throws ClassCastException
      // instead of taking the missing-view break.
      ChipGroup hFeelChips = ViewBindings.findChildViewById(rootView, id);
      if (hFeelChips == null) {
        break missingId;
      }

      id = R.id.hFeelChipsWish;
      ChipGroup hFeelChipsWish = ViewBindings.findChildViewById(rootView, id);
      if (hFeelChipsWish == null) {
        break missingId;
      }

      id = R.id.hFeelImg;
      ImageView hFeelImg = ViewBindings.findChildViewById(rootView, id);
      if (hFeelImg == null) {
        break missingId;
      }

      id = R.id.hFeelParent;
      ConstraintLayout hFeelParent = ViewBindings.findChildViewById(rootView, id);
      if (hFeelParent == null) {
        break missingId;
      }

      id = R.id.hFeelProcess;
      LinearLayout hFeelProcess = ViewBindings.findChildViewById(rootView, id);
      if (hFeelProcess == null) {
        break missingId;
      }

      id = R.id.hFeelShow;
      ImageView hFeelShow = ViewBindings.findChildViewById(rootView, id);
      if (hFeelShow == null) {
        break missingId;
      }

      id = R.id.hFeelShower;
      LinearLayout hFeelShower = ViewBindings.findChildViewById(rootView, id);
      if (hFeelShower == null) {
        break missingId;
      }

      id = R.id.hFeelText;
      TextView hFeelText = ViewBindings.findChildViewById(rootView, id);
      if (hFeelText == null) {
        break missingId;
      }

      id = R.id.hFeelWishText;
      TextView hFeelWishText = ViewBindings.findChildViewById(rootView, id);
      if (hFeelWishText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine lookups succeed.
      return new HomeFeelBinding((LinearLayout) rootView, hFeelChips, hFeelChipsWish, hFeelImg,
          hFeelParent, hFeelProcess, hFeelShow, hFeelShower, hFeelText, hFeelWishText);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
