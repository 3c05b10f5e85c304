/*
 * Routes a click on a RecyclerView row to one of four handlers. The constructor that built the
 * holder chooses the handler: each one fixes actionType and the owning adapter and registers the
 * holder as its item view's click listener. onClick then casts owner back to the matching adapter
 * type and forwards the row's binding-adapter position together with the clicked view.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import taltelin.breathing.prana.meditate.MainProgressFragment;
import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.StatisticsActivity;

public final class ClickViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   /**
    * 0 pairs with ItemAdapter, 1 with ProgressItemsAdapter, and 2 and 3 with ListenerAdapter.
    * onClick's casts of owner rely on this pairing, so a mismatched owner would throw
    * ClassCastException.
    */
   public final int actionType;
   public final androidx.recyclerview.widget.c owner;

   @Override
   public final void onClick(View v) {
      int actionType = this.actionType;
      androidx.recyclerview.widget.c owner = this.owner;
      switch (actionType) {
         case 0:
            ItemClickListener listener = ((ItemAdapter)owner).listener;
            // A listener that has not been set makes the click a no-op rather than an error.
            if (listener != null) {
               listener.onItemClick(this.getBindingAdapterPosition(), v);
            }
            break;
         case 1:
            ValueHolder state = ((ProgressItemsAdapter)owner).fragmentHolder;
            // Only the row at binding-adapter position 5 opens the statistics screen; clicks on
            // any other row of this adapter do nothing.
            if (state != null && this.getBindingAdapterPosition() == 5) {
               Activity activity = ((MainProgressFragment)state.value).requireActivity();
               Intent it = new Intent(activity, StatisticsActivity.class);
               // The options bundle carries the enter and exit animations that startActivity
               // applies to the transition.
               Bundle options = ActivityOptions.makeCustomAnimation(activity, R.anim.from_right_new, R.anim.left_out_new).toBundle();
               activity.startActivity(it, options);
            }
            break;
         case 2:
            ItemTapListener tapListener = (ItemTapListener)((ListenerAdapter)owner).listener;
            if (tapListener != null) {
               tapListener.onItemTap(this.getBindingAdapterPosition(), v);
            }
            break;
         default:
            // Case 3 and any unexpected value land here. It reads the same listener field as case
            // 2, but casts it to ItemSelectListener.
            ItemSelectListener l = (ItemSelectListener)((ListenerAdapter)owner).listener;
            if (l != null) {
               l.onItemSelected(this.getBindingAdapterPosition(), v);
            }
      }
   }

   public ClickViewHolder(ItemAdapter owner, View itemView) {
      super(itemView);
      this.actionType = 0;
      this.owner = owner;
      itemView.setOnClickListener(this);
   }

   public ClickViewHolder(ProgressItemsAdapter owner, View v) {
      super(v);
      this.actionType = 1;
      this.owner = owner;
      v.setOnClickListener(this);
   }

   public ClickViewHolder(ListenerAdapter owner, View v) {
      super(v);
      this.actionType = 2;
      this.owner = owner;
      v.setOnClickListener(this);
   }

   /**
    * marker is never read. It only gives this constructor a signature distinct from the
    * two-argument ListenerAdapter one, which is how actionType 3 is selected.
    */
   public ClickViewHolder(ListenerAdapter owner, View v, byte marker) {
      super(v);
      this.actionType = 3;
      this.owner = owner;
      v.setOnClickListener(this);
   }
}
