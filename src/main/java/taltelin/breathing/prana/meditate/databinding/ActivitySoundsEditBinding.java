/*
 * Binds the views of the activity_sounds_edit layout to typed, final fields, so callers reach 44
 * child views without their own ID lookups or casts. A caller gets an instance from one of the two
 * inflate methods, which build the view tree and hand it to bind, or calls bind directly on a tree
 * that was already inflated. bind checks that every required child exists before the private
 * constructor runs, so a finished instance never holds a null view. Instances are immutable
 * holders: the views themselves stay mutable, but which view each field points to never changes
 * after construction.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.warkiz.widget.IndicatorSeekBar;

import taltelin.breathing.prana.meditate.R;

public final class ActivitySoundsEditBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as CoordinatorLayout because bind casts the root to that type;
   * getRoot is the only way callers reach it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The aspBg fields form a group of 13 views: anim, circle, group, image, more, name, an On
   * switch, T and T2 texts, a Volume seek bar, Lower and Upper images, and a VolumeT text. The
   * aspPhase fields repeat the same 13 suffixes, so code that handles one group can usually be
   * mirrored for the other.
   */
  @NonNull
  public final ImageView aspBgAnim;

  @NonNull
  public final ImageView aspBgCircle;

  @NonNull
  public final ConstraintLayout aspBgGroup;

  @NonNull
  public final ImageView aspBgImage;

  @NonNull
  public final TextView aspBgMore;

  @NonNull
  public final TextView aspBgName;

  @NonNull
  public final SwitchCompat aspBgOn;

  @NonNull
  public final MaterialTextView aspBgT;

  @NonNull
  public final TextView aspBgT2;

  @NonNull
  public final AppCompatSeekBar aspBgVolume;

  @NonNull
  public final ImageView aspBgVolumeLower;

  @NonNull
  public final TextView aspBgVolumeT;

  @NonNull
  public final ImageView aspBgVolumeUpper;

  /**
   * The Anim and Circle views of this group use the shorter aspMetro prefix, while the rest use
   * aspMetronome; the field names follow the layout IDs exactly, so renaming either side means
   * changing both.
   */
  @NonNull
  public final ImageView aspMetroAnim;

  @NonNull
  public final ImageView aspMetroCircle;

  /**
   * Only the metronome group has a frequency control, and it is a third-party IndicatorSeekBar
   * rather than AppCompatSeekBar; with its FrequencyT text it makes this group 15 fields instead
   * of 13.
   */
  @NonNull
  public final IndicatorSeekBar aspMetronomeFrequency;

  @NonNull
  public final TextView aspMetronomeFrequencyT;

  @NonNull
  public final ConstraintLayout aspMetronomeGroup;

  @NonNull
  public final ImageView aspMetronomeImage;

  @NonNull
  public final TextView aspMetronomeMore;

  @NonNull
  public final TextView aspMetronomeName;

  @NonNull
  public final SwitchCompat aspMetronomeOn;

  @NonNull
  public final MaterialTextView aspMetronomeT;

  @NonNull
  public final TextView aspMetronomeT2;

  @NonNull
  public final AppCompatSeekBar aspMetronomeVolume;

  @NonNull
  public final ImageView aspMetronomeVolumeLower;

  @NonNull
  public final TextView aspMetronomeVolumeT;

  @NonNull
  public final ImageView aspMetronomeVolumeUpper;

  @NonNull
  public final ImageView aspPhaseAnim;

  @NonNull
  public final ImageView aspPhaseCircle;

  @NonNull
  public final ConstraintLayout aspPhaseGroup;

  @NonNull
  public final ImageView aspPhaseImage;

  @NonNull
  public final TextView aspPhaseMore;

  @NonNull
  public final TextView aspPhaseName;

  @NonNull
  public final SwitchCompat aspPhaseOn;

  @NonNull
  public final MaterialTextView aspPhaseT;

  @NonNull
  public final TextView aspPhaseT2;

  @NonNull
  public final AppCompatSeekBar aspPhaseVolume;

  @NonNull
  public final ImageView aspPhaseVolumeLower;

  @NonNull
  public final TextView aspPhaseVolumeT;

  @NonNull
  public final ImageView aspPhaseVolumeUpper;

  /**
   * Toolbar, its AppBarLayout and the aspVoice switch sit outside the three groups, and bind looks
   * them up last.
   */
  @NonNull
  public final MaterialToolbar aspToolbar;

  @NonNull
  public final AppBarLayout aspToolbarL;

  @NonNull
  public final SwitchCompat aspVoice;

  /**
   * Private, so callers must go through bind, which supplies arguments already checked for null;
   * the parameter order must match the argument order in bind's return statement exactly, since
   * many parameters share a type and a swap would still compile.
   */
  private ActivitySoundsEditBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView aspBgAnim,
      @NonNull ImageView aspBgCircle, @NonNull ConstraintLayout aspBgGroup,
      @NonNull ImageView aspBgImage, @NonNull TextView aspBgMore, @NonNull TextView aspBgName,
      @NonNull SwitchCompat aspBgOn, @NonNull MaterialTextView aspBgT, @NonNull TextView aspBgT2,
      @NonNull AppCompatSeekBar aspBgVolume, @NonNull ImageView aspBgVolumeLower,
      @NonNull TextView aspBgVolumeT, @NonNull ImageView aspBgVolumeUpper,
      @NonNull ImageView aspMetroAnim, @NonNull ImageView aspMetroCircle,
      @NonNull IndicatorSeekBar aspMetronomeFrequency, @NonNull TextView aspMetronomeFrequencyT,
      @NonNull ConstraintLayout aspMetronomeGroup, @NonNull ImageView aspMetronomeImage,
      @NonNull TextView aspMetronomeMore, @NonNull TextView aspMetronomeName,
      @NonNull SwitchCompat aspMetronomeOn, @NonNull MaterialTextView aspMetronomeT,
      @NonNull TextView aspMetronomeT2, @NonNull AppCompatSeekBar aspMetronomeVolume,
      @NonNull ImageView aspMetronomeVolumeLower, @NonNull TextView aspMetronomeVolumeT,
      @NonNull ImageView aspMetronomeVolumeUpper, @NonNull ImageView aspPhaseAnim,
      @NonNull ImageView aspPhaseCircle, @NonNull ConstraintLayout aspPhaseGroup,
      @NonNull ImageView aspPhaseImage, @NonNull TextView aspPhaseMore,
      @NonNull TextView aspPhaseName, @NonNull SwitchCompat aspPhaseOn,
      @NonNull MaterialTextView aspPhaseT, @NonNull TextView aspPhaseT2,
      @NonNull AppCompatSeekBar aspPhaseVolume, @NonNull ImageView aspPhaseVolumeLower,
      @NonNull TextView aspPhaseVolumeT, @NonNull ImageView aspPhaseVolumeUpper,
      @NonNull MaterialToolbar aspToolbar, @NonNull AppBarLayout aspToolbarL,
      @NonNull SwitchCompat aspVoice) {
    // Plain field assignment with no extra work; all state comes from bind, which owns the
    // lookups.
    this.rootView = rootView;
    this.aspBgAnim = aspBgAnim;
    this.aspBgCircle = aspBgCircle;
    this.aspBgGroup = aspBgGroup;
    this.aspBgImage = aspBgImage;
    this.aspBgMore = aspBgMore;
    this.aspBgName = aspBgName;
    this.aspBgOn = aspBgOn;
    this.aspBgT = aspBgT;
    this.aspBgT2 = aspBgT2;
    this.aspBgVolume = aspBgVolume;
    this.aspBgVolumeLower = aspBgVolumeLower;
    this.aspBgVolumeT = aspBgVolumeT;
    this.aspBgVolumeUpper = aspBgVolumeUpper;
    this.aspMetroAnim = aspMetroAnim;
    this.aspMetroCircle = aspMetroCircle;
    this.aspMetronomeFrequency = aspMetronomeFrequency;
    this.aspMetronomeFrequencyT = aspMetronomeFrequencyT;
    this.aspMetronomeGroup = aspMetronomeGroup;
    this.aspMetronomeImage = aspMetronomeImage;
    this.aspMetronomeMore = aspMetronomeMore;
    this.aspMetronomeName = aspMetronomeName;
    this.aspMetronomeOn = aspMetronomeOn;
    this.aspMetronomeT = aspMetronomeT;
    this.aspMetronomeT2 = aspMetronomeT2;
    this.aspMetronomeVolume = aspMetronomeVolume;
    this.aspMetronomeVolumeLower = aspMetronomeVolumeLower;
    this.aspMetronomeVolumeT = aspMetronomeVolumeT;
    this.aspMetronomeVolumeUpper = aspMetronomeVolumeUpper;
    this.aspPhaseAnim = aspPhaseAnim;
    this.aspPhaseCircle = aspPhaseCircle;
    this.aspPhaseGroup = aspPhaseGroup;
    this.aspPhaseImage = aspPhaseImage;
    this.aspPhaseMore = aspPhaseMore;
    this.aspPhaseName = aspPhaseName;
    this.aspPhaseOn = aspPhaseOn;
    this.aspPhaseT = aspPhaseT;
    this.aspPhaseT2 = aspPhaseT2;
    this.aspPhaseVolume = aspPhaseVolume;
    this.aspPhaseVolumeLower = aspPhaseVolumeLower;
    this.aspPhaseVolumeT = aspPhaseVolumeT;
    this.aspPhaseVolumeUpper = aspPhaseVolumeUpper;
    this.aspToolbar = aspToolbar;
    this.aspToolbarL = aspToolbarL;
    this.aspVoice = aspVoice;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, so a caller can pass it to
   * setContentView or attach it elsewhere.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that neither supplies a parent nor attaches, so the inflated root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ActivitySoundsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView
   * directly, so a null parent ends in a NullPointerException.
   */
  @NonNull
  public static ActivitySoundsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater only uses parent to build layout params and
    // never attaches the root itself; attaching is done explicitly just below, which keeps the
    // returned view the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_sounds_edit, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All ID checks happen in bind, so inflate adds nothing beyond building the tree.
    return bind(root);
  }

  /**
   * Works on any view tree, inflated here or elsewhere, as long as each of the 44 IDs resolves
   * beneath rootView to a view of the expected class and rootView itself is a CoordinatorLayout,
   * or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivitySoundsEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup
    // and its ID is reported.
    int id;
    // The labeled block acts as a single failure exit: every lookup that returns null breaks out
    // of it, and the only way to leave it normally is the return at its end. Because id is
    // overwritten just before each lookup, after a break it still holds the ID that failed.
    missingId: {
      // Each step stores the ID first and then searches beneath rootView; findChildViewById
      // returns null when no view with that ID is found, which is the only condition checked, not
      // visibility or state.
      id = R.id.aspBgAnim;
      ImageView aspBgAnim = ViewBindings.findChildViewById(rootView, id);
      if (aspBgAnim == null) {
        break missingId;
      }

      id = R.id.aspBgCircle;
      ImageView aspBgCircle = ViewBindings.findChildViewById(rootView, id);
      if (aspBgCircle == null) {
        break missingId;
      }

      id = R.id.aspBgGroup;
      ConstraintLayout aspBgGroup = ViewBindings.findChildViewById(rootView, id);
      if (aspBgGroup == null) {
        break missingId;
      }

      id = R.id.aspBgImage;
      ImageView aspBgImage = ViewBindings.findChildViewById(rootView, id);
      if (aspBgImage == null) {
        break missingId;
      }

      id = R.id.aspBgMore;
      TextView aspBgMore = ViewBindings.findChildViewById(rootView, id);
      if (aspBgMore == null) {
        break missingId;
      }

      id = R.id.aspBgName;
      TextView aspBgName = ViewBindings.findChildViewById(rootView, id);
      if (aspBgName == null) {
        break missingId;
      }

      id = R.id.aspBgOn;
      SwitchCompat aspBgOn = ViewBindings.findChildViewById(rootView, id);
      if (aspBgOn == null) {
        break missingId;
      }

      id = R.id.aspBgT;
      MaterialTextView aspBgT = ViewBindings.findChildViewById(rootView, id);
      if (aspBgT == null) {
        break missingId;
      }

      id = R.id.aspBgT2;
      TextView aspBgT2 = ViewBindings.findChildViewById(rootView, id);
      if (aspBgT2 == null) {
        break missingId;
      }

      id = R.id.aspBgVolume;
      AppCompatSeekBar aspBgVolume = ViewBindings.findChildViewById(rootView, id);
      if (aspBgVolume == null) {
        break missingId;
      }

      id = R.id.aspBgVolumeLower;
      ImageView aspBgVolumeLower = ViewBindings.findChildViewById(rootView, id);
      if (aspBgVolumeLower == null) {
        break missingId;
      }

      id = R.id.aspBgVolumeT;
      TextView aspBgVolumeT = ViewBindings.findChildViewById(rootView, id);
      if (aspBgVolumeT == null) {
        break missingId;
      }

      id = R.id.aspBgVolumeUpper;
      ImageView aspBgVolumeUpper = ViewBindings.findChildViewById(rootView, id);
      if (aspBgVolumeUpper == null) {
        break missingId;
      }

      // Lookup order follows the field order: the 13 background views, then the 15 metronome
      // views, then the 13 phase views, then toolbar, toolbar container and voice switch. A
      // missing view late in the order is reported only if every earlier one was found.
      id = R.id.aspMetroAnim;
      ImageView aspMetroAnim = ViewBindings.findChildViewById(rootView, id);
      if (aspMetroAnim == null) {
        break missingId;
      }

      id = R.id.aspMetroCircle;
      ImageView aspMetroCircle = ViewBindings.findChildViewById(rootView, id);
      if (aspMetroCircle == null) {
        break missingId;
      }

      // The result is assigned straight to IndicatorSeekBar, so if a view with this ID has some
      // other class, the generic lookup's implicit cast fails with ClassCastException here rather
      // than a missing-view report.
      id = R.id.aspMetronomeFrequency;
      IndicatorSeekBar aspMetronomeFrequency = ViewBindings.findChildViewById(rootView, id);
      if (aspMetronomeFrequency == null) {
        break missingId;
      }

      id = R.id.aspMetronomeFrequencyT;
      TextView aspMetronomeFrequencyT = ViewBindings.findChildViewById(rootView, id);
      if (aspMetronomeFrequencyT == null) {
        break missingId;
      }

      id = R.id.aspMetronomeGroup;
      ConstraintLayout aspMetronomeGroup = ViewBindings.findChildViewById(rootView, id);
      if (aspMetronomeGroup == null) {
        break missingId;
      }

      id = R.id.aspMetronomeImage;
      ImageView aspMetronomeImage = ViewBindings.findChildViewById(rootView, id);
      if (aspMetronomeImage == null) {
        break missingId;
      }

      id = R.id.aspMetronomeMore;
      TextView aspMetronomeMore = ViewBindings.findChildViewById(rootView, id);
      if (aspMetronomeMore == null) {
        break missingId;
      }

      id = R.id.aspMetronomeName;
      TextView aspMetronomeName = ViewBindings.findChildViewById(rootView, id);
      if (aspMetronomeName == null) {
        break missingId;
      }

      id = R.id.aspMetronomeOn;
      SwitchCompat aspMetronomeOn = ViewBindings.findChildViewById(rootView, id);
      if (aspMetronomeOn == null) {
        break missingId;
      }

      id = R.id.aspMetronomeT;
      MaterialTextView aspMetronomeT = ViewBindings.findChildViewById(rootView, id);
      if (aspMetronomeT == null) {
        break missingId;
      }

      id = R.id.aspMetronomeT2;
      TextView aspMetronomeT2 = ViewBindings.findChildViewById(rootView, id);
      if (aspMetronomeT2 == null) {
        break missingId;
      }

      id = R.id.aspMetronomeVolume;
      AppCompatSeekBar aspMetronomeVolume = ViewBindings.findChildViewById(rootView, id);
      if (aspMetronomeVolume == null) {
        break missingId;
      }

      id = R.id.aspMetronomeVolumeLower;
      ImageView aspMetronomeVolumeLower = ViewBindings.findChildViewById(rootView, id);
      if (aspMetronomeVolumeLower == null) {
        break missingId;
      }

      id = R.id.aspMetronomeVolumeT;
      TextView aspMetronomeVolumeT = ViewBindings.findChildViewById(rootView, id);
      if (aspMetronomeVolumeT == null) {
        break missingId;
      }

      id = R.id.aspMetronomeVolumeUpper;
      ImageView aspMetronomeVolumeUpper = ViewBindings.findChildViewById(rootView, id);
      if (aspMetronomeVolumeUpper == null) {
        break missingId;
      }

      // The phase group is checked after the whole metronome group, so a layout missing both a
      // metronome view and a phase view reports only the metronome one.
      id = R.id.aspPhaseAnim;
      ImageView aspPhaseAnim = ViewBindings.findChildViewById(rootView, id);
      if (aspPhaseAnim == null) {
        break missingId;
      }

      id = R.id.aspPhaseCircle;
      ImageView aspPhaseCircle = ViewBindings.findChildViewById(rootView, id);
      if (aspPhaseCircle == null) {
        break missingId;
      }

      id = R.id.aspPhaseGroup;
      ConstraintLayout aspPhaseGroup = ViewBindings.findChildViewById(rootView, id);
      if (aspPhaseGroup == null) {
        break missingId;
      }

      id = R.id.aspPhaseImage;
      ImageView aspPhaseImage = ViewBindings.findChildViewById(rootView, id);
      if (aspPhaseImage == null) {
        break missingId;
      }

      id = R.id.aspPhaseMore;
      TextView aspPhaseMore = ViewBindings.findChildViewById(rootView, id);
      if (aspPhaseMore == null) {
        break missingId;
      }

      id = R.id.aspPhaseName;
      TextView aspPhaseName = ViewBindings.findChildViewById(rootView, id);
      if (aspPhaseName == null) {
        break missingId;
      }

      id = R.id.aspPhaseOn;
      SwitchCompat aspPhaseOn = ViewBindings.findChildViewById(rootView, id);
      if (aspPhaseOn == null) {
        break missingId;
      }

      id = R.id.aspPhaseT;
      MaterialTextView aspPhaseT = ViewBindings.findChildViewById(rootView, id);
      if (aspPhaseT == null) {
        break missingId;
      }

      id = R.id.aspPhaseT2;
      TextView aspPhaseT2 = ViewBindings.findChildViewById(rootView, id);
      if (aspPhaseT2 == null) {
        break missingId;
      }

      id = R.id.aspPhaseVolume;
      AppCompatSeekBar aspPhaseVolume = ViewBindings.findChildViewById(rootView, id);
      if (aspPhaseVolume == null) {
        break missingId;
      }

      id = R.id.aspPhaseVolumeLower;
      ImageView aspPhaseVolumeLower = ViewBindings.findChildViewById(rootView, id);
      if (aspPhaseVolumeLower == null) {
        break missingId;
      }

      id = R.id.aspPhaseVolumeT;
      TextView aspPhaseVolumeT = ViewBindings.findChildViewById(rootView, id);
      if (aspPhaseVolumeT == null) {
        break missingId;
      }

      id = R.id.aspPhaseVolumeUpper;
      ImageView aspPhaseVolumeUpper = ViewBindings.findChildViewById(rootView, id);
      if (aspPhaseVolumeUpper == null) {
        break missingId;
      }

      // These last three are siblings of the groups in the ID list, not members of any of them,
      // and are looked up in the same way.
      id = R.id.aspToolbar;
      MaterialToolbar aspToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aspToolbar == null) {
        break missingId;
      }

      id = R.id.aspToolbarL;
      AppBarLayout aspToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (aspToolbarL == null) {
        break missingId;
      }

      // Last required lookup; once it passes, all 44 locals are non-null and the constructor can
      // run.
      id = R.id.aspVoice;
      SwitchCompat aspVoice = ViewBindings.findChildViewById(rootView, id);
      if (aspVoice == null) {
        break missingId;
      }

      // The CoordinatorLayout cast is the only check on the root view's own type, and it runs only
      // after all children were found, so a wrong root type surfaces after every ID check has
      // already passed.
      return new ActivitySoundsEditBinding((CoordinatorLayout) rootView, aspBgAnim, aspBgCircle,
          aspBgGroup, aspBgImage, aspBgMore, aspBgName, aspBgOn, aspBgT, aspBgT2, aspBgVolume,
          aspBgVolumeLower, aspBgVolumeT, aspBgVolumeUpper, aspMetroAnim, aspMetroCircle,
          aspMetronomeFrequency, aspMetronomeFrequencyT, aspMetronomeGroup, aspMetronomeImage,
          aspMetronomeMore, aspMetronomeName, aspMetronomeOn, aspMetronomeT, aspMetronomeT2,
          aspMetronomeVolume, aspMetronomeVolumeLower, aspMetronomeVolumeT, aspMetronomeVolumeUpper,
          aspPhaseAnim, aspPhaseCircle, aspPhaseGroup, aspPhaseImage, aspPhaseMore, aspPhaseName,
          aspPhaseOn, aspPhaseT, aspPhaseT2, aspPhaseVolume, aspPhaseVolumeLower, aspPhaseVolumeT,
          aspPhaseVolumeUpper, aspToolbar, aspToolbarL, aspVoice);
    }
    // Reached only through a break, with id naming the first view not found. Example: if aspBgAnim
    // exists but aspBgCircle does not, id holds R.id.aspBgCircle and getResourceName returns its
    // full name in package:type/entry form, ending in id/aspBgCircle.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced, so a missing view
    // fails at bind time with its resource name in the message instead of later at first use; a
    // caller catching this must expect NullPointerException, not an inflation exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
