/*
 * Gives typed access to the views of the activity_money layout. The inflate methods build the view
 * tree from that layout, optionally add it to a parent, and pass it to bind. bind looks up each
 * required child by id in a fixed order, then either returns a binding with every field filled or
 * throws naming the first id not found. The root itself must be a ConstraintLayout because bind
 * casts it. All fields are final and set once, so a binding always refers to a single inflated
 * tree.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import taltelin.breathing.prana.meditate.R;

/**
 * Each public field is non-null for the life of the binding, because the only constructor is
 * private and is called from bind only after all lookups have succeeded.
 */
public final class ActivityMoneyBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar aMoneyToolbar;

  @NonNull
  public final AppBarLayout aMoneyToolbarL;

  /**
   * Only features 1 and 4 have an image field; features 2 and 3 are bound as text only.
   */
  @NonNull
  public final ImageView amFeature1Img;

  @NonNull
  public final TextView amFeature1Text;

  @NonNull
  public final TextView amFeature2Text;

  @NonNull
  public final TextView amFeature3Text;

  @NonNull
  public final ImageView amFeature4Img;

  @NonNull
  public final TextView amFeature4Text;

  /**
   * amL1, amL2 and amL3 each come with P, PM and Title text views, giving three groups of the same
   * shape that bind looks up one group after another.
   */
  @NonNull
  public final LinearLayout amL1;

  @NonNull
  public final TextView amL1P;

  @NonNull
  public final TextView amL1PM;

  @NonNull
  public final TextView amL1Title;

  @NonNull
  public final LinearLayout amL2;

  @NonNull
  public final TextView amL2P;

  @NonNull
  public final TextView amL2PM;

  @NonNull
  public final TextView amL2Title;

  @NonNull
  public final LinearLayout amL3;

  @NonNull
  public final TextView amL3P;

  @NonNull
  public final TextView amL3PM;

  @NonNull
  public final TextView amL3Title;

  @NonNull
  public final LinearLayout amLoadingL;

  @NonNull
  public final TextView amOff;

  @NonNull
  public final TextView amPayComment;

  @NonNull
  public final TextView amPolicy;

  @NonNull
  public final TextView amRestore;

  /**
   * A ConstraintLayout nested inside the root; it is a different view from rootView, even though
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout amSubs;

  @NonNull
  public final MaterialButton amSubscribe;

  @NonNull
  public final TextView amTerms;

  @NonNull
  public final TextView amTitle;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View amTopImgPadding;

  /**
   * Only bind calls this, with arguments in the same order as the field declarations; adding a
   * view means extending the fields, this parameter list, the assignments and the lookup chain
   * together.
   */
  private ActivityMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar aMoneyToolbar, @NonNull AppBarLayout aMoneyToolbarL,
      @NonNull ImageView amFeature1Img, @NonNull TextView amFeature1Text,
      @NonNull TextView amFeature2Text, @NonNull TextView amFeature3Text,
      @NonNull ImageView amFeature4Img, @NonNull TextView amFeature4Text,
      @NonNull LinearLayout amL1, @NonNull TextView amL1P, @NonNull TextView amL1PM,
      @NonNull TextView amL1Title, @NonNull LinearLayout amL2, @NonNull TextView amL2P,
      @NonNull TextView amL2PM, @NonNull TextView amL2Title, @NonNull LinearLayout amL3,
      @NonNull TextView amL3P, @NonNull TextView amL3PM, @NonNull TextView amL3Title,
      @NonNull LinearLayout amLoadingL, @NonNull TextView amOff, @NonNull TextView amPayComment,
      @NonNull TextView amPolicy, @NonNull TextView amRestore, @NonNull ConstraintLayout amSubs,
      @NonNull MaterialButton amSubscribe, @NonNull TextView amTerms, @NonNull TextView amTitle,
      @NonNull View amTopImgPadding) {
    this.rootView = rootView;
    this.aMoneyToolbar = aMoneyToolbar;
    this.aMoneyToolbarL = aMoneyToolbarL;
    this.amFeature1Img = amFeature1Img;
    this.amFeature1Text = amFeature1Text;
    this.amFeature2Text = amFeature2Text;
    this.amFeature3Text = amFeature3Text;
    this.amFeature4Img = amFeature4Img;
    this.amFeature4Text = amFeature4Text;
    this.amL1 = amL1;
    this.amL1P = amL1P;
    this.amL1PM = amL1PM;
    this.amL1Title = amL1Title;
    this.amL2 = amL2;
    this.amL2P = amL2P;
    this.amL2PM = amL2PM;
    this.amL2Title = amL2Title;
    this.amL3 = amL3;
    this.amL3P = amL3P;
    this.amL3PM = amL3PM;
    this.amL3Title = amL3Title;
    this.amLoadingL = amLoadingL;
    this.amOff = amOff;
    this.amPayComment = amPayComment;
    this.amPolicy = amPolicy;
    this.amRestore = amRestore;
    this.amSubs = amSubs;
    this.amSubscribe = amSubscribe;
    this.amTerms = amTerms;
    this.amTitle = amTitle;
    this.amTopImgPadding = amTopImgPadding;
  }

  /**
   * Returns the same root that inflate produced or that the caller passed to bind, as ViewBinding
   * requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the tree is built standalone and the caller places the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true: passing true would make
    // inflate return the parent instead of the layout's root, and bind would then search and cast
    // the wrong view. The parent is still passed so the root can take layout params from it.
    View root = inflater.inflate(R.layout.activity_money, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the layout's own root; a true attachToParent therefore
      // needs a non-null parent.
      parent.addView(root);
    }
    // bind runs after any attach, so the lookups see the same tree either way.
    return bind(root);
  }

  /**
   * Takes an already inflated tree, such as one from inflate, and requires every id below to be
   * found under rootView; no view in this layout is optional.
   */
  @NonNull
  public static ActivityMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups run in field order and the first miss wins: if amL2 and amTitle are both
      // absent, the block is left at amL2 and the exception names amL2 only.
      id = R.id.aMoneyToolbar;
      MaterialToolbar aMoneyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aMoneyToolbar == null) {
        break missingId;
      }

      id = R.id.aMoneyToolbarL;
      AppBarLayout aMoneyToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (aMoneyToolbarL == null) {
        break missingId;
      }

      id = R.id.amFeature1Img;
      ImageView amFeature1Img = ViewBindings.findChildViewById(rootView, id);
      if (amFeature1Img == null) {
        break missingId;
      }

      id = R.id.amFeature1Text;
      TextView amFeature1Text = ViewBindings.findChildViewById(rootView, id);
      if (amFeature1Text == null) {
        break missingId;
      }

      id = R.id.amFeature2Text;
      TextView amFeature2Text = ViewBindings.findChildViewById(rootView, id);
      if (amFeature2Text == null) {
        break missingId;
      }

      id = R.id.amFeature3Text;
      TextView amFeature3Text = ViewBindings.findChildViewById(rootView, id);
      if (amFeature3Text == null) {
        break missingId;
      }

      id = R.id.amFeature4Img;
      ImageView amFeature4Img = ViewBindings.findChildViewById(rootView, id);
      if (amFeature4Img == null) {
        break missingId;
      }

      id = R.id.amFeature4Text;
      TextView amFeature4Text = ViewBindings.findChildViewById(rootView, id);
      if (amFeature4Text == null) {
        break missingId;
      }

      id = R.id.amL1;
      LinearLayout amL1 = ViewBindings.findChildViewById(rootView, id);
      if (amL1 == null) {
        break missingId;
      }

      id = R.id.amL1P;
      TextView amL1P = ViewBindings.findChildViewById(rootView, id);
      if (amL1P == null) {
        break missingId;
      }

      id = R.id.amL1PM;
      TextView amL1PM = ViewBindings.findChildViewById(rootView, id);
      if (amL1PM == null) {
        break missingId;
      }

      id = R.id.amL1Title;
      TextView amL1Title = ViewBindings.findChildViewById(rootView, id);
      if (amL1Title == null) {
        break missingId;
      }

      id = R.id.amL2;
      LinearLayout amL2 = ViewBindings.findChildViewById(rootView, id);
      if (amL2 == null) {
        break missingId;
      }

      id = R.id.amL2P;
      TextView amL2P = ViewBindings.findChildViewById(rootView, id);
      if (amL2P == null) {
        break missingId;
      }

      id = R.id.amL2PM;
      TextView amL2PM = ViewBindings.findChildViewById(rootView, id);
      if (amL2PM == null) {
        break missingId;
      }

      id = R.id.amL2Title;
      TextView amL2Title = ViewBindings.findChildViewById(rootView, id);
      if (amL2Title == null) {
        break missingId;
      }

      id = R.id.amL3;
      LinearLayout amL3 = ViewBindings.findChildViewById(rootView, id);
      if (amL3 == null) {
        break missingId;
      }

      id = R.id.amL3P;
      TextView amL3P = ViewBindings.findChildViewById(rootView, id);
      if (amL3P == null) {
        break missingId;
      }

      id = R.id.amL3PM;
      TextView amL3PM = ViewBindings.findChildViewById(rootView, id);
      if (amL3PM == null) {
        break missingId;
      }

      id = R.id.amL3Title;
      TextView amL3Title = ViewBindings.findChildViewById(rootView, id);
      if (amL3Title == null) {
        break missingId;
      }

      id = R.id.amLoadingL;
      LinearLayout amLoadingL = ViewBindings.findChildViewById(rootView, id);
      if (amLoadingL == null) {
        break missingId;
      }

      id = R.id.amOff;
      TextView amOff = ViewBindings.findChildViewById(rootView, id);
      if (amOff == null) {
        break missingId;
      }

      id = R.id.amPayComment;
      TextView amPayComment = ViewBindings.findChildViewById(rootView, id);
      if (amPayComment == null) {
        break missingId;
      }

      id = R.id.amPolicy;
      TextView amPolicy = ViewBindings.findChildViewById(rootView, id);
      if (amPolicy == null) {
        break missingId;
      }

      id = R.id.amRestore;
      TextView amRestore = ViewBindings.findChildViewById(rootView, id);
      if (amRestore == null) {
        break missingId;
      }

      id = R.id.amSubs;
      ConstraintLayout amSubs = ViewBindings.findChildViewById(rootView, id);
      if (amSubs == null) {
        break missingId;
      }

      id = R.id.amSubscribe;
      MaterialButton amSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (amSubscribe == null) {
        break missingId;
      }

      id = R.id.amTerms;
      TextView amTerms = ViewBindings.findChildViewById(rootView, id);
      if (amTerms == null) {
        break missingId;
      }

      id = R.id.amTitle;
      TextView amTitle = ViewBindings.findChildViewById(rootView, id);
      if (amTitle == null) {
        break missingId;
      }

      id = R.id.amTopImgPadding;
      View amTopImgPadding = ViewBindings.findChildViewById(rootView, id);
      if (amTopImgPadding == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new ActivityMoneyBinding((ConstraintLayout) rootView, aMoneyToolbar, aMoneyToolbarL,
          amFeature1Img, amFeature1Text, amFeature2Text, amFeature3Text, amFeature4Img,
          amFeature4Text, amL1, amL1P, amL1PM, amL1Title, amL2, amL2P, amL2PM, amL2Title, amL3,
          amL3P, amL3PM, amL3Title, amLoadingL, amOff, amPayComment, amPolicy, amRestore, amSubs,
          amSubscribe, amTerms, amTitle, amTopImgPadding);
    }
    // Reached only through a break, so id still holds the lookup that failed and the message names
    // it, e.g. "taltelin.breathing.prana.meditate:id/amSubs". No partial binding is ever
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as an unchecked NullPointerException, so callers of inflate and bind need
    // no try block, and an incomplete layout fails at binding time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
