/*
 * Describes one parameter by its owner type token, its annotation array, an optional name and a
 * vararg flag. Annotation queries go through AnnotationLookup over that stored array, and toString
 * builds a one-line form from the same fields.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collection;

public final class AnnotatedParameter extends ReflectElement implements ValueParameter {
   public final ReflectTypeToken owner;
   public final Annotation[] annotations;
   public final String name;
   public final boolean isVararg;

   public AnnotatedParameter(ReflectTypeToken owner, Annotation[] annotations, String name, boolean isVararg) {
      super();
      this.owner = owner;
      this.annotations = annotations;
      this.name = name;
      this.isVararg = isVararg;
   }

   @Override
   public final AnnotationInfo getAnnotation(QualifiedName fqName) {
      return AnnotationLookup.find(this.annotations, fqName);
   }

   @Override
   public final Collection getAnnotations() {
      return AnnotationLookup.collect(this.annotations);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(AnnotatedParameter.class.getName());
      builder.append(": ");
      builder.append(this.isVararg ? "vararg " : "");
      String name = this.name;
      // A null name yields a null String here, which StringBuilder appends as the text null, so
      // toString never fails on a missing name.
      builder.append(name != null ? Names.identifier(name) : null);
      builder.append(": ");
      builder.append(this.owner);
      return builder.toString();
   }
}
