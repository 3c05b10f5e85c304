/*
 * Holds the views of one article row in a RecyclerView. Each child view is looked up once when the
 * holder is created, so binding code reaches them through the fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import taltelin.breathing.prana.meditate.R;

public final class ArticleViewHolder extends RecyclerView.ViewHolder {
    public final TextView text, title;
    public final ImageView icon;
    public final ImageView backdrop;
    public final ConstraintLayout parent;
    public ArticleViewHolder(View itemView) {
        super(itemView);
        View child = itemView.findViewById(R.id.ivpText);
        // Calling getClass on the lookup result throws NullPointerException if the inflated layout
        // lacks this id. A mismatched layout then fails while the holder is being built.
        child.getClass();
        text = (TextView) child;
        child = itemView.findViewById(R.id.ivpTitle);
        child.getClass();
        title = (TextView) child;
        child = itemView.findViewById(R.id.ivpIcon);
        child.getClass();
        icon = (ImageView) child;
        child = itemView.findViewById(R.id.articleBackdrop);
        child.getClass();
        backdrop = (ImageView) child;
        child = itemView.findViewById(R.id.ivpParent);
        child.getClass();
        parent = (ConstraintLayout) child;
    }
}
