/*
 * Lazily computed reflection value whose behaviour depends on which constructor built it. The
 * (receiver, owner) order sets index 1 and the (owner, receiver) order sets index 0. With index 1,
 * invoke resolves the owner's type and asks the receiver for its declared members. With index 0,
 * it loads the facade class of a multifile class part through the receiver's class loader,
 * returning null when there is none. Any throwable, a ClassNotFoundException included, is rethrown
 * unchecked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ReflectiveLazyCall implements Function0 {
   public final int index;
   public final ReflectionData owner;
   public final ModuleLoader receiver;

   public ReflectiveLazyCall(ModuleLoader receiver, ReflectionData owner) {
      this.index = 1;
      this.receiver = receiver;
      this.owner = owner;
   }

   public ReflectiveLazyCall(ReflectionData owner, ModuleLoader receiver) {
      this.index = 0;
      this.owner = owner;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke() {
      try {
         int kind = this.index;
         String className = null;
         if (kind != 0) {
            LazyProvider typeProvider = this.owner.typeProvider;
            OptionProperty property = ReflectionData.properties[1];
            Object type = typeProvider.invoke();
            return this.receiver.getMembers((ReflectedType) type, VisibilityLevel.DECLARED);
         } else {
            Class loadedClass = null;
            ReflectionData data = this.owner;
            ModuleLoader loader = this.receiver;
            LazyProvider keyProvider = data.classKeyProvider;
            OptionProperty property = ReflectionData.properties[0];
            ClassKey classKey = (ClassKey) keyProvider.invoke();
            if (classKey != null) {
               HeaderFields header = classKey.loader;
               String facadeName = (String) header.multifileClassName;
               className = facadeName;
               // Only a MULTIFILE_CLASS_PART header supplies a facade name; for any other kind the
               // name is dropped and the result is null.
               if ((HeaderKind) header.kind != HeaderKind.MULTIFILE_CLASS_PART) {
                  className = null;
               }
            }

            // Null or empty names skip loading. The header name uses slashes while loadClass needs
            // a binary name, so "a/b/C" becomes "a.b.C".
            if (className != null && className.length() > 0) {
               ClassLoader classLoader = loader.jClass.getClassLoader();
               String binaryName = className.replace('/', '.');
               loadedClass = classLoader.loadClass(binaryName);
            }

            return loadedClass;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
