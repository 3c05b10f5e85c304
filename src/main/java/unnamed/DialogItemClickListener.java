/*
 * Handles a click on a dialog list row by passing the row position to the dialog's click listener,
 * with the held AlertDialog as the DialogInterface. Dialogs that aren't single-choice are then
 * closed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
   public final DialogParams dialog;
   public final AlertDialogHolder item;

   public DialogItemClickListener(DialogParams dialog, AlertDialogHolder item) {
      this.dialog = dialog;
      this.item = item;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      DialogParams dialog = this.dialog;
      DialogInterface.OnClickListener listener = dialog.onClickListener;
      AlertDialogHolder item = this.item;
      listener.onClick(item.alertDialog, position);
      // Only single-choice dialogs stay open after a click; all others are dismissed once the
      // listener has returned.
      if (!dialog.isSingleChoice) {
         item.alertDialog.dismiss();
      }
   }
}
