/*
 * Binds the activity_health_start layout, exposing its app bar layout, toolbar, image, start
 * button and two TextViews as public final fields beneath a ConstraintLayout root. inflate
 * produces the view tree, and bind finds the six children by ID, stopping at the first one that is
 * absent. The private constructor runs only after all six are found, so a returned binding is
 * complete.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.breathing.prana.meditate.R;

public final class ActivityHealthStartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout ahsBarLayout;

    @NonNull
    public final ImageView ahsImage;

    @NonNull
    public final Button ahsStart;

    @NonNull
    public final TextView ahsTitle;

    @NonNull
    public final MaterialToolbar ahsToolbar;

    @NonNull
    public final TextView textView2;

    /**
     * Reached only from bind; the parameters follow the lookup order.
     */
    private ActivityHealthStartBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout ahsBarLayout, @NonNull ImageView ahsImage,
            @NonNull Button ahsStart, @NonNull TextView ahsTitle,
            @NonNull MaterialToolbar ahsToolbar, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.ahsBarLayout = ahsBarLayout;
        this.ahsImage = ahsImage;
        this.ahsStart = ahsStart;
        this.ahsTitle = ahsTitle;
        this.ahsToolbar = ahsToolbar;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHealthStartBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached; attaching it is up to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params at this step; the view is added to it
        // below when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_health_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHealthStartBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        // If ahsTitle were the first absent view, the lookups for ahsBarLayout, ahsImage and
        // ahsStart succeed, the break leaves id at R.id.ahsTitle, and ahsToolbar and textView2 are
        // never searched.
        missingId: {
            id = R.id.ahsBarLayout;
            AppBarLayout ahsBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (ahsBarLayout == null) {
                break missingId;
            }

            id = R.id.ahsImage;
            ImageView ahsImage = ViewBindings.findChildViewById(rootView, id);
            if (ahsImage == null) {
                break missingId;
            }

            id = R.id.ahsStart;
            Button ahsStart = ViewBindings.findChildViewById(rootView, id);
            if (ahsStart == null) {
                break missingId;
            }

            id = R.id.ahsTitle;
            TextView ahsTitle = ViewBindings.findChildViewById(rootView, id);
            if (ahsTitle == null) {
                break missingId;
            }

            id = R.id.ahsToolbar;
            MaterialToolbar ahsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (ahsToolbar == null) {
                break missingId;
            }

            // textView2 is required like the rest; a layout without it fails even if everything
            // else is present.
            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the root view is a ConstraintLayout.
            return new ActivityHealthStartBinding((ConstraintLayout) rootView, ahsBarLayout, ahsImage,
                    ahsStart, ahsTitle, ahsToolbar, textView2);
        }
        // getResourceName gives the full resource name for the failing ID, which is used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
