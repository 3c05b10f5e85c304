/*
 * Gives typed access to the nineteen child views of the activity_health_end layout under its
 * ConstraintLayout root: a toolbar, a finish button, a nested ConstraintLayout, four ImageViews
 * and twelve TextViews. inflate builds the view tree from the resource and hands it to bind. bind
 * looks each child up by ID and passes all of them to the private constructor in one call. The
 * constructor is reached only after every lookup succeeds, so a returned binding never has a null
 * field; if any ID is absent, bind throws and no binding is produced. The fields are final, so a
 * binding stays tied to one tree for its life.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import taltelin.breathing.prana.meditate.R;

public final class ActivityHealthEndBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView aheComment;

    /**
     * A ConstraintLayout nested inside the root; it is a separate view from rootView, found by its
     * own ID.
     */
    @NonNull
    public final ConstraintLayout aheCommentL;

    @NonNull
    public final TextView aheCongrat;

    @NonNull
    public final MaterialButton aheFinish;

    /**
     * Each of the four stat images has its own ID and field; bind requires all four, so a layout
     * with only three fails.
     */
    @NonNull
    public final ImageView aheStatImg1;

    @NonNull
    public final ImageView aheStatImg2;

    @NonNull
    public final ImageView aheStatImg3;

    @NonNull
    public final ImageView aheStatImg4;

    @NonNull
    public final TextView aheStatTitle;

    @NonNull
    public final TextView aheTime;

    /**
     * aheTime1 through aheTime4T are eight separate TextViews, each required by bind; this class
     * gives them no grouping beyond their field names.
     */
    @NonNull
    public final TextView aheTime1;

    @NonNull
    public final TextView aheTime1T;

    @NonNull
    public final TextView aheTime2;

    @NonNull
    public final TextView aheTime2T;

    @NonNull
    public final TextView aheTime3;

    @NonNull
    public final TextView aheTime3T;

    @NonNull
    public final TextView aheTime4;

    @NonNull
    public final TextView aheTime4T;

    @NonNull
    public final MaterialToolbar aheToolbar;

    /**
     * Private: called only from bind, with arguments in the same order the lookups run.
     */
    private ActivityHealthEndBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView aheComment, @NonNull ConstraintLayout aheCommentL,
            @NonNull TextView aheCongrat, @NonNull MaterialButton aheFinish,
            @NonNull ImageView aheStatImg1, @NonNull ImageView aheStatImg2,
            @NonNull ImageView aheStatImg3, @NonNull ImageView aheStatImg4,
            @NonNull TextView aheStatTitle, @NonNull TextView aheTime, @NonNull TextView aheTime1,
            @NonNull TextView aheTime1T, @NonNull TextView aheTime2, @NonNull TextView aheTime2T,
            @NonNull TextView aheTime3, @NonNull TextView aheTime3T, @NonNull TextView aheTime4,
            @NonNull TextView aheTime4T, @NonNull MaterialToolbar aheToolbar) {
        this.rootView = rootView;
        this.aheComment = aheComment;
        this.aheCommentL = aheCommentL;
        this.aheCongrat = aheCongrat;
        this.aheFinish = aheFinish;
        this.aheStatImg1 = aheStatImg1;
        this.aheStatImg2 = aheStatImg2;
        this.aheStatImg3 = aheStatImg3;
        this.aheStatImg4 = aheStatImg4;
        this.aheStatTitle = aheStatTitle;
        this.aheTime = aheTime;
        this.aheTime1 = aheTime1;
        this.aheTime1T = aheTime1T;
        this.aheTime2 = aheTime2;
        this.aheTime2T = aheTime2T;
        this.aheTime3 = aheTime3;
        this.aheTime3T = aheTime3T;
        this.aheTime4 = aheTime4;
        this.aheTime4T = aheTime4T;
        this.aheToolbar = aheToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root exactly as it was passed to bind, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityHealthEndBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller owns placing the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthEndBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout's root; when a
        // parent is given, that root gets layout params from it.
        View root = inflater.inflate(R.layout.activity_health_end, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHealthEndBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        // Each step assigns id, searches, and breaks out on null; the block ends with a return, so
        // the code after it runs only after a break. For example, if aheStatImg3 is missing, the
        // first six lookups succeed, id is left at R.id.aheStatImg3, and that name goes into the
        // exception.
        missingId: {
            id = R.id.aheComment;
            TextView aheComment = ViewBindings.findChildViewById(rootView, id);
            if (aheComment == null) {
                break missingId;
            }

            id = R.id.aheCommentL;
            // The typed local forces a cast of the found view; a view with this ID that is not a
            // ConstraintLayout throws ClassCastException instead of reaching the missing-view
            // path.
            ConstraintLayout aheCommentL = ViewBindings.findChildViewById(rootView, id);
            if (aheCommentL == null) {
                break missingId;
            }

            id = R.id.aheCongrat;
            TextView aheCongrat = ViewBindings.findChildViewById(rootView, id);
            if (aheCongrat == null) {
                break missingId;
            }

            id = R.id.aheFinish;
            MaterialButton aheFinish = ViewBindings.findChildViewById(rootView, id);
            if (aheFinish == null) {
                break missingId;
            }

            id = R.id.aheStatImg1;
            ImageView aheStatImg1 = ViewBindings.findChildViewById(rootView, id);
            if (aheStatImg1 == null) {
                break missingId;
            }

            id = R.id.aheStatImg2;
            ImageView aheStatImg2 = ViewBindings.findChildViewById(rootView, id);
            if (aheStatImg2 == null) {
                break missingId;
            }

            id = R.id.aheStatImg3;
            ImageView aheStatImg3 = ViewBindings.findChildViewById(rootView, id);
            if (aheStatImg3 == null) {
                break missingId;
            }

            id = R.id.aheStatImg4;
            ImageView aheStatImg4 = ViewBindings.findChildViewById(rootView, id);
            if (aheStatImg4 == null) {
                break missingId;
            }

            id = R.id.aheStatTitle;
            TextView aheStatTitle = ViewBindings.findChildViewById(rootView, id);
            if (aheStatTitle == null) {
                break missingId;
            }

            id = R.id.aheTime;
            TextView aheTime = ViewBindings.findChildViewById(rootView, id);
            if (aheTime == null) {
                break missingId;
            }

            id = R.id.aheTime1;
            TextView aheTime1 = ViewBindings.findChildViewById(rootView, id);
            if (aheTime1 == null) {
                break missingId;
            }

            id = R.id.aheTime1T;
            TextView aheTime1T = ViewBindings.findChildViewById(rootView, id);
            if (aheTime1T == null) {
                break missingId;
            }

            id = R.id.aheTime2;
            TextView aheTime2 = ViewBindings.findChildViewById(rootView, id);
            if (aheTime2 == null) {
                break missingId;
            }

            id = R.id.aheTime2T;
            TextView aheTime2T = ViewBindings.findChildViewById(rootView, id);
            if (aheTime2T == null) {
                break missingId;
            }

            id = R.id.aheTime3;
            TextView aheTime3 = ViewBindings.findChildViewById(rootView, id);
            if (aheTime3 == null) {
                break missingId;
            }

            id = R.id.aheTime3T;
            TextView aheTime3T = ViewBindings.findChildViewById(rootView, id);
            if (aheTime3T == null) {
                break missingId;
            }

            id = R.id.aheTime4;
            TextView aheTime4 = ViewBindings.findChildViewById(rootView, id);
            if (aheTime4 == null) {
                break missingId;
            }

            id = R.id.aheTime4T;
            TextView aheTime4T = ViewBindings.findChildViewById(rootView, id);
            if (aheTime4T == null) {
                break missingId;
            }

            id = R.id.aheToolbar;
            MaterialToolbar aheToolbar = ViewBindings.findChildViewById(rootView, id);
            if (aheToolbar == null) {
                break missingId;
            }

            // All nineteen lookups have succeeded to reach this point; the root cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityHealthEndBinding((ConstraintLayout) rootView, aheComment, aheCommentL,
                    aheCongrat, aheFinish, aheStatImg1, aheStatImg2, aheStatImg3, aheStatImg4,
                    aheStatTitle, aheTime, aheTime1, aheTime1T, aheTime2, aheTime2T, aheTime3,
                    aheTime3T, aheTime4, aheTime4T, aheToolbar);
        }
        // Resolves the failing int ID to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException carries the missing name; callers get no partial binding to
        // recover.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
