/*
 * Lazily computes package data for a PackageInfo, and type chooses what invoke returns. Type 0
 * builds the package's member scope: it looks up a concurrent cache keyed by ClassKey and, on a
 * miss, deserializes a scope per class file and chains them. For a multifile facade the class
 * files are each part that can be found by name; otherwise it is the class itself. Any other type
 * decodes the header's data and string arrays into a string resolver and package message and
 * returns them with the header version as a Triple. That result is null when the class or either
 * array is missing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class PackageFragmentSupplier implements Function0 {
   /**
    * 0 selects the package scope; every other value selects the metadata Triple.
    */
   public final int type;
   public final PackageInfo owner;

   public PackageFragmentSupplier(PackageInfo owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int type = this.type;
      Triple triple = null;
      PackageInfo owner = this.owner;
      switch (type) {
         case 0:
            {
               KotlinClassFile key = (KotlinClassFile) owner.kotlinClass.invoke();
               Scope scope;
               if (key != null) {
                  RuntimeModule module = (RuntimeModule) owner.moduleData.invoke();
                  // The cache, the deserializer and the class finder all come from the module's
                  // shared packageScopes, so every supplier on that module sees the same cached
                  // scopes.
                  PackageScopeCache cacheState = module.packageScopes;
                  DeserializationHelper deserializer = (DeserializationHelper) cacheState.deserializer;
                  ConcurrentHashMap cache = (ConcurrentHashMap) cacheState.cache;
                  Class keyType = key.klass;
                  ClassKey classKey = ClassKeys.forClass(keyType);
                  Object obj = cache.get(classKey);
                  if (obj == null) {
                     QualifiedName packageName = ClassKeys.forClass(keyType).packageName;
                     ClassHeader header = key.header;
                     HeaderKind kind = (HeaderKind) header.kind;
                     HeaderKind multifileKind = HeaderKind.MULTIFILE_CLASS;
                     List jvmMetas;
                     if (kind == multifileKind) {
                        String[] partNames = (String[]) header.data;
                        if (kind != multifileKind) {
                           partNames = null;
                        }

                        Iterable partList;
                        if (partNames != null) {
                           partList = Arrays.asList(partNames);
                        } else {
                           partList = null;
                        }

                        // A null data array becomes an empty iterable. The loop then runs zero
                        // times, and the fragment ends up with no part scopes.
                        Iterable parts = partList == null ? EmptyItems.INSTANCE : partList;
                        ArrayList partClasses = new ArrayList<>();
                        jvmMetas = partClasses;

                        for (String part : (Iterable<String>) parts) {
                           InternalClassName multifileId = InternalClassName.fromInternalName(part);
                           // Turns an internal name such as a/b/Part into a.b.Part, then splits it
                           // into the package a.b and the short name Part.
                           QualifiedName multifileFacadeName = new QualifiedName(multifileId.internalName.replace('/', '.'));
                           QualifiedName partPackage = multifileFacadeName.parent();
                           SimpleName shortName = multifileFacadeName.unsafe.shortName();
                           UnsafeName relativeName = QualifiedNames.topLevel(shortName).unsafe;
                           relativeName.isRoot();
                           ClassFinder classFinder = (ClassFinder) cacheState.classFinder;
                           // nested class names use '$' instead of '.'
                           String className = Strings.replaceChar(relativeName.text, '.', '$');
                           // The package prefix is added only for a non-root package, so a part in
                           // the root package is looked up by its bare name, Part rather than
                           // .Part.
                           if (!partPackage.unsafe.isRoot()) {
                              className = partPackage + "." + className;
                           }

                           ValueHolder found = classFinder.findByName(className);
                           KotlinClassFile c;
                           if (found != null) {
                              c = (KotlinClassFile) found.value;
                           } else {
                              c = null;
                           }

                           // Parts the class finder cannot resolve are skipped, so the chained
                           // scope covers only the parts that were found.
                           if (c != null) {
                              partClasses.add(c);
                           }
                        }
                     } else {
                        // A class that is not a multifile facade is the single source of its
                        // package's declarations.
                        jvmMetas = Lists.listOf(key);
                     }

                     // This one fragment for packageName is shared by every part scope created
                     // below.
                     SimplePackageFragment fragment = new SimplePackageFragment(deserializer.getComponents().module, packageName, 0);
                     ArrayList scopes = new ArrayList<>();
                     Iterator iterator = jvmMetas.iterator();

                     while (iterator.hasNext()) {
                        PackageScope partScope = deserializer.createScope(fragment, (KotlinClassFile) iterator.next());
                        // createScope may return null; such a file contributes nothing to the
                        // chain.
                        if (partScope != null) {
                           scopes.add(partScope);
                        }
                     }

                     List scopeList = CollectionsUtil.toList(scopes);
                     Scope chained = ChainedScopes.create("package " + packageName + " (" + key + ")", scopeList);
                     // putIfAbsent returns the scope another thread stored first, if there is one.
                     // Using that scope keeps every caller on the same cached instance, and this
                     // thread's scope is discarded. A null return means this thread's scope was
                     // the one stored.
                     obj = cache.putIfAbsent(classKey, chained);
                     if (obj == null) {
                        obj = chained;
                     }
                  }

                  scope = (Scope) obj;
               } else {
                  // With no Kotlin class the empty scope is returned and nothing is cached, so the
                  // next call looks the class up again.
                  scope = EmptyScope.INSTANCE;
               }

               return scope;
            }
         default:
            {
               KotlinClassFile key = (KotlinClassFile) owner.kotlinClass.invoke();
               if (key != null) {
                  ClassHeader header = key.header;
                  String[] data = (String[]) header.data;
                  String[] strings = (String[]) header.strings;
                  // Decoding needs both the data and strings arrays; if either is null the result
                  // stays null.
                  if (data != null && strings != null) {
                     Pair pair = MetadataReader.readPackage(data, strings);
                     StringResolver first = (StringResolver) pair.getFirst();
                     PackageMessage second = (PackageMessage) pair.getSecond();
                     triple = new Triple(first, second, (VersionInfo) header.version);
                  }
               }

               return triple;
            }
      }
   }
}
