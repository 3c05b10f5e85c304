/*
 * Binds the activity_greetings layout: a ConstraintLayout root with a Button, a ViewPager2, an
 * ObProgress view and a TextView, each exposed as a public final field. inflate builds the tree
 * from the layout resource, adds it to a parent if asked, and passes it to bind. bind resolves the
 * four children by ID in field order and either returns a fully populated instance or throws.
 * Callers that already have the inflated root can skip inflate and call bind on it.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.ui.oboarding.ObProgress;

public final class ActivityGreetingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button agNext;

    @NonNull
    public final ViewPager2 agPager;

    @NonNull
    public final ObProgress agProgress;

    @NonNull
    public final TextView agProgressName;

    /**
     * Only bind calls this, so all five references have been checked as non-null first.
     */
    private ActivityGreetingsBinding(@NonNull ConstraintLayout rootView, @NonNull Button agNext,
            @NonNull ViewPager2 agPager, @NonNull ObProgress agProgress,
            @NonNull TextView agProgressName) {
        this.rootView = rootView;
        this.agNext = agNext;
        this.agPager = agPager;
        this.agProgress = agProgress;
        this.agProgressName = agProgressName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGreetingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToParent false; the caller must add
        // getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGreetingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which is what bind needs; the addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_greetings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGreetingsBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        // Labeled block: a break skips the constructor call and falls through to the exception,
        // with id left at the failed lookup. With agNext found but agPager absent, id is
        // R.id.agPager when the break happens.
        missingId: {
            id = R.id.agNext;
            Button agNext = ViewBindings.findChildViewById(rootView, id);
            if (agNext == null) {
                break missingId;
            }

            id = R.id.agPager;
            ViewPager2 agPager = ViewBindings.findChildViewById(rootView, id);
            if (agPager == null) {
                break missingId;
            }

            id = R.id.agProgress;
            ObProgress agProgress = ViewBindings.findChildViewById(rootView, id);
            if (agProgress == null) {
                break missingId;
            }

            id = R.id.agProgressName;
            TextView agProgressName = ViewBindings.findChildViewById(rootView, id);
            if (agProgressName == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException if bind is given some
            // other view type.
            return new ActivityGreetingsBinding((ConstraintLayout) rootView, agNext, agPager,
                    agProgress, agProgressName);
        }
        // The label and this local String share the name missingId; Java keeps labels and
        // variables in separate namespaces, so they do not clash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
