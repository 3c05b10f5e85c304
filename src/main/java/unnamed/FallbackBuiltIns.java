/*
 * Provides one shared BuiltIns instance that reports DefaultPlatformDependency. It is created with
 * its own StorageManagerImpl and initialized during class loading, before it is published to
 * INSTANCE.
 */
package unnamed;

public final class FallbackBuiltIns extends BuiltIns {
   public static final FallbackBuiltIns INSTANCE;

   static {
      FallbackBuiltIns builtIns = new FallbackBuiltIns(new StorageManagerImpl("FallbackBuiltIns"));
      builtIns.initialize();
      INSTANCE = builtIns;
   }

   @Override
   public final PlatformDependency getPlatformDependency() {
      return DefaultPlatformDependency.INSTANCE;
   }

   public FallbackBuiltIns(StorageManagerImpl storageManager) {
      super(storageManager);
   }
}
