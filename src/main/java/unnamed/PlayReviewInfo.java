/*
 * Value object holding a required PendingIntent and a no-op flag, with equality, hashing and text
 * built from both fields.
 */
package unnamed;

import android.app.PendingIntent;

public final class PlayReviewInfo extends ReviewInfoBase {
   public final PendingIntent pendingIntent;
   public final boolean isNoOp;

   public PlayReviewInfo(PendingIntent pendingIntent, boolean isNoOp) {
      // A null pendingIntent makes construction end in an exception, so pendingIntent is never
      // null afterward.
      if (pendingIntent != null) {
         this.pendingIntent = pendingIntent;
         this.isNoOp = isNoOp;
      } else {
         io.sentry.android.core.n0.g("Null pendingIntent");
         throw null;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof ReviewInfoBase)) {
         return false;
      } else {
         PlayReviewInfo that = (PlayReviewInfo) ((ReviewInfoBase) other);
         return this.pendingIntent.equals(that.pendingIntent) && this.isNoOp == that.isNoOp;
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.pendingIntent.hashCode() ^ 1000003;
      // Multiplication binds before XOR: the mixed intent hash is multiplied by 1000003, then
      // XORed with 1231 for true or 1237 for false, the values Boolean.hashCode uses.
      return (this.isNoOp ? 1231 : 1237) ^ hash * 1000003;
   }

   @Override
   public final String toString() {
      return StringBuilders.start("ReviewInfo{pendingIntent=", this.pendingIntent.toString(), ", isNoOp=").append(this.isNoOp).append("}").toString();
   }
}
