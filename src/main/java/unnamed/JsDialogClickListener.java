/*
 * Dialog button listener that settles a WebView JsResult: action code 0 cancels it and any other
 * code confirms it.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsDialogClickListener implements DialogInterface.OnClickListener {
  public final int action;
  public final JsResult jsResult;
  
  public JsDialogClickListener(JsResult paramJsResult, int paramInt) {
    this.action = paramInt;
    this.jsResult = paramJsResult;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    switch (this.action) {
      default:
        this.jsResult.confirm();
        return;
      case 0:
        break;
    } 
    // Reached only for action 0, whose case breaks out of the switch.
    this.jsResult.cancel();
  }
}
