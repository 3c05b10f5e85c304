package unnamed;

import android.content.Context;

import java.security.MessageDigest;

// Hands the resource back unchanged and adds nothing to the cache key.
public final class IdentityTransformation implements ResourceTransformation {
   /**
    * One shared instance is enough because the class holds no state.
    */
   public static final IdentityTransformation INSTANCE = new IdentityTransformation();

   @Override
   public final ResourceHandle transform(Context context, ResourceHandle resource, int width, int height) {
      return resource;
   }

   @Override
   public final void updateDiskCacheKey(MessageDigest digest) {
   }
}
