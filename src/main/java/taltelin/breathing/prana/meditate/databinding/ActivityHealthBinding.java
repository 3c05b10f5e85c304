/*
 * Wraps the activity_health layout in a ViewBinding whose fields reference its toolbar, four
 * TextViews and a BProgressCyclesHealthNew widget, all under a ConstraintLayout root. Data flows
 * one way: inflate turns the layout resource into views, bind finds the six children by ID, and
 * the private constructor stores them. Nothing changes after construction, since the fields are
 * final and the class holds no other state. A layout that lacks any of the six IDs makes bind
 * throw instead of returning a partial binding.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.helpers.BProgressCyclesHealthNew;

public final class ActivityHealthBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialToolbar aHealthToolbar;

    @NonNull
    public final TextView ahComments;

    @NonNull
    public final TextView ahInstructions;

    @NonNull
    public final BProgressCyclesHealthNew ahProgress;

    @NonNull
    public final TextView ahStart;

    @NonNull
    public final TextView ahTimer;

    /**
     * Parameter order matches the lookup order in bind; the root is kept private and reached
     * through getRoot.
     */
    private ActivityHealthBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialToolbar aHealthToolbar, @NonNull TextView ahComments,
            @NonNull TextView ahInstructions,
            @NonNull BProgressCyclesHealthNew ahProgress, @NonNull TextView ahStart,
            @NonNull TextView ahTimer) {
        this.rootView = rootView;
        this.aHealthToolbar = aHealthToolbar;
        this.ahComments = ahComments;
        this.ahInstructions = ahInstructions;
        this.ahProgress = ahProgress;
        this.ahStart = ahStart;
        this.ahTimer = ahTimer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHealthBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is non-null, the inflater uses it to generate the root's layout params but
        // does not add the view. Adding happens only if attachToParent is true, which therefore
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_health, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHealthBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        // Lookups run in this order: aHealthToolbar, ahComments, ahInstructions, ahProgress,
        // ahStart, ahTimer. The exception names only the first one absent, so a layout missing
        // both ahStart and ahTimer reports ahStart.
        missingId: {
            id = R.id.aHealthToolbar;
            MaterialToolbar aHealthToolbar = ViewBindings.findChildViewById(rootView, id);
            if (aHealthToolbar == null) {
                break missingId;
            }

            id = R.id.ahComments;
            TextView ahComments = ViewBindings.findChildViewById(rootView, id);
            if (ahComments == null) {
                break missingId;
            }

            id = R.id.ahInstructions;
            TextView ahInstructions = ViewBindings.findChildViewById(rootView, id);
            if (ahInstructions == null) {
                break missingId;
            }

            id = R.id.ahProgress;
            // findChildViewById is generic, so its result is cast to the declared local type; a
            // view with this ID of another class fails here with ClassCastException.
            BProgressCyclesHealthNew ahProgress = ViewBindings.findChildViewById(rootView, id);
            if (ahProgress == null) {
                break missingId;
            }

            id = R.id.ahStart;
            TextView ahStart = ViewBindings.findChildViewById(rootView, id);
            if (ahStart == null) {
                break missingId;
            }

            id = R.id.ahTimer;
            TextView ahTimer = ViewBindings.findChildViewById(rootView, id);
            if (ahTimer == null) {
                break missingId;
            }

            return new ActivityHealthBinding((ConstraintLayout) rootView, aHealthToolbar, ahComments,
                    ahInstructions, ahProgress, ahStart, ahTimer);
        }
        // getResourceName turns the int ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
