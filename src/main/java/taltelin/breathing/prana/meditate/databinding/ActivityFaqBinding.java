/*
 * Holds typed references to the views of the activity_faq layout: a CoordinatorLayout root holding
 * a RecyclerView, a MaterialToolbar and an AppBarLayout. Either inflate method builds the view
 * tree and passes it to bind. bind looks up the three children by ID and stores them in final
 * fields, and it can also be called directly on a tree that already exists. Instances are created
 * only by bind, so every field is non-null once one is returned.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.breathing.prana.meditate.R;

public final class ActivityFaqBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView afqRv;

    @NonNull
    public final MaterialToolbar afqToolbar;

    @NonNull
    public final AppBarLayout afqToolbarL;

    /**
     * Private so that instances come only from bind, after every child has been found.
     */
    private ActivityFaqBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView afqRv,
            @NonNull MaterialToolbar afqToolbar, @NonNull AppBarLayout afqToolbarL) {
        this.rootView = rootView;
        this.afqRv = afqRv;
        this.afqToolbar = afqToolbar;
        this.afqToolbarL = afqToolbarL;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can make layout params for the root; attaching
        // is done below instead, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaqBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        // id is assigned before each lookup, so after a break it still names the view that was not
        // found.
        missingId: {
            id = R.id.afqRv;
            RecyclerView afqRv = ViewBindings.findChildViewById(rootView, id);
            if (afqRv == null) {
                break missingId;
            }

            id = R.id.afqToolbar;
            MaterialToolbar afqToolbar = ViewBindings.findChildViewById(rootView, id);
            if (afqToolbar == null) {
                break missingId;
            }

            id = R.id.afqToolbarL;
            AppBarLayout afqToolbarL = ViewBindings.findChildViewById(rootView, id);
            if (afqToolbarL == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a CoordinatorLayout.
            return new ActivityFaqBinding((CoordinatorLayout) rootView, afqRv, afqToolbar,
                    afqToolbarL);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
