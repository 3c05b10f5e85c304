/*
 * Runnable action that calls one of three ActionOwner methods on run, chosen by the kind fixed at
 * construction.
 */
package unnamed;

public final class ActionRunnable implements Action {
   public final int kind;
   public final ActionOwner owner;

   public ActionRunnable(ActionOwner owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      ActionOwner owner = this.owner;
      // Kind 0 finishes and 1 pauses; any other value, negative included, stops.
      switch(kind) {
      case 0:
         owner.finish();
         return;
      case 1:
         owner.pause();
         return;
      default:
         owner.stop();
      }
   }
}
