/*
 * A MemberDescriptor that returns a SubstitutionFactory built from two type tokens, a replacement
 * list and a pair.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Pair;

public interface SubstitutionFactory extends MemberDescriptor{
    public SubstitutionFactory withSubstitution(
            final TypeToken original,
            final ArrayList replacement,
            final TypeToken replaceWith,
            final Pair substitute);
}
