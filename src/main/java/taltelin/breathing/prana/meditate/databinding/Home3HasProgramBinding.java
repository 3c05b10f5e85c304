/*
 * Binds the home3_has_program layout to typed fields: a LinearLayout root holding a RecyclerView,
 * a CardView and four text views. inflate creates the view tree and passes it to bind. bind
 * resolves the six children by ID in declaration order and throws on the first one absent, so
 * construction is all-or-nothing. Nothing here sets an adapter or any text; callers fill the views
 * through the fields.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import taltelin.breathing.prana.meditate.R;

public final class Home3HasProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each child field is assigned once in the private constructor and never changes, so it stays
   * tied to the views of a single inflation.
   */
  @NonNull
  public final TextView fhPersonalAdd;

  @NonNull
  public final TextView fhPersonalNDComment;

  @NonNull
  public final CardView fhPersonalNoParent;

  @NonNull
  public final RecyclerView fhPersonalRV;

  @NonNull
  public final MaterialTextView fhPersonalRVTitle;

  @NonNull
  public final MaterialTextView fhPersonalT;

  private Home3HasProgramBinding(@NonNull LinearLayout rootView, @NonNull TextView fhPersonalAdd,
      @NonNull TextView fhPersonalNDComment, @NonNull CardView fhPersonalNoParent,
      @NonNull RecyclerView fhPersonalRV, @NonNull MaterialTextView fhPersonalRVTitle,
      @NonNull MaterialTextView fhPersonalT) {
    this.rootView = rootView;
    this.fhPersonalAdd = fhPersonalAdd;
    this.fhPersonalNDComment = fhPersonalNDComment;
    this.fhPersonalNoParent = fhPersonalNoParent;
    this.fhPersonalRV = fhPersonalRV;
    this.fhPersonalRVTitle = fhPersonalRVTitle;
    this.fhPersonalT = fhPersonalT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Home3HasProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Home3HasProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only provides layout params. Adding happens afterwards and only when
    // attachToParent is true, so a null parent is allowed only with false.
    View root = inflater.inflate(R.layout.home3_has_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Home3HasProgramBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.fhPersonalAdd;
      TextView fhPersonalAdd = ViewBindings.findChildViewById(rootView, id);
      if (fhPersonalAdd == null) {
        break missingId;
      }

      id = R.id.fhPersonalNDComment;
      TextView fhPersonalNDComment = ViewBindings.findChildViewById(rootView, id);
      if (fhPersonalNDComment == null) {
        break missingId;
      }

      id = R.id.fhPersonalNoParent;
      CardView fhPersonalNoParent = ViewBindings.findChildViewById(rootView, id);
      if (fhPersonalNoParent == null) {
        break missingId;
      }

      id = R.id.fhPersonalRV;
      // If the view with this ID is not a RecyclerView, the cast at this assignment throws a
      // ClassCastException rather than breaking out.
      RecyclerView fhPersonalRV = ViewBindings.findChildViewById(rootView, id);
      if (fhPersonalRV == null) {
        break missingId;
      }

      id = R.id.fhPersonalRVTitle;
      MaterialTextView fhPersonalRVTitle = ViewBindings.findChildViewById(rootView, id);
      if (fhPersonalRVTitle == null) {
        break missingId;
      }

      id = R.id.fhPersonalT;
      MaterialTextView fhPersonalT = ViewBindings.findChildViewById(rootView, id);
      if (fhPersonalT == null) {
        break missingId;
      }

      return new Home3HasProgramBinding((LinearLayout) rootView, fhPersonalAdd,
          fhPersonalNDComment, fhPersonalNoParent, fhPersonalRV, fhPersonalRVTitle, fhPersonalT);
    }
    // Example: with the first three children present and fhPersonalRV absent, id is still
    // R.id.fhPersonalRV here, and its resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
