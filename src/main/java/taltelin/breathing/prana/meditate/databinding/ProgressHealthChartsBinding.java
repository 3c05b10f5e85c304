/*
 * Binds the progress_health_charts layout: a ConstraintLayout root holding an MPAndroidChart
 * BarChart, two TextViews, an ImageView and a MaterialTextView. inflate creates the tree and hands
 * it to bind, which resolves the five children in field order. bind constructs the binding only
 * when all five are present. The typed fields let callers configure the chart and texts without
 * their own lookups or casts.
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

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.textview.MaterialTextView;

import taltelin.breathing.prana.meditate.R;

public final class ProgressHealthChartsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the charting library's BarChart, so data and styling calls can be made on it
   * directly.
   */
  @NonNull
  public final BarChart phcChart;

  @NonNull
  public final TextView phcChartComment;

  @NonNull
  public final ImageView phcFaq;

  @NonNull
  public final TextView phcInfo;

  @NonNull
  public final MaterialTextView phcTitle;

  private ProgressHealthChartsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart phcChart, @NonNull TextView phcChartComment, @NonNull ImageView phcFaq,
      @NonNull TextView phcInfo, @NonNull MaterialTextView phcTitle) {
    this.rootView = rootView;
    this.phcChart = phcChart;
    this.phcChartComment = phcChartComment;
    this.phcFaq = phcFaq;
    this.phcInfo = phcInfo;
    this.phcTitle = phcTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressHealthChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressHealthChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params without
    // attaching. A caller asking to attach must supply a non-null parent.
    View root = inflater.inflate(R.layout.progress_health_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressHealthChartsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.phcChart;
      // findChildViewById returns a generic type that is cast at this assignment. A view with this
      // id of another class therefore throws ClassCastException here rather than yielding null.
      BarChart phcChart = ViewBindings.findChildViewById(rootView, id);
      if (phcChart == null) {
        break missingId;
      }

      id = R.id.phcChartComment;
      TextView phcChartComment = ViewBindings.findChildViewById(rootView, id);
      if (phcChartComment == null) {
        break missingId;
      }

      id = R.id.phcFaq;
      ImageView phcFaq = ViewBindings.findChildViewById(rootView, id);
      if (phcFaq == null) {
        break missingId;
      }

      id = R.id.phcInfo;
      TextView phcInfo = ViewBindings.findChildViewById(rootView, id);
      if (phcInfo == null) {
        break missingId;
      }

      id = R.id.phcTitle;
      // The view must be a MaterialTextView specifically; a plain TextView with id phcTitle would
      // fail the cast.
      MaterialTextView phcTitle = ViewBindings.findChildViewById(rootView, id);
      if (phcTitle == null) {
        break missingId;
      }

      return new ProgressHealthChartsBinding((ConstraintLayout) rootView, phcChart, phcChartComment,
          phcFaq, phcInfo, phcTitle);
    }
    // For example, a layout with the chart and comment but without phcFaq exits the block with id
    // equal to R.id.phcFaq. The message then ends with phcFaq's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
