/*
 * Abstract Comparator base with a no-argument constructor and one taking an int; subclasses supply
 * compare.
 */
package unnamed;

import java.util.Comparator;

public abstract class AbstractComparator implements Comparator {
   public AbstractComparator() {
   }

   public AbstractComparator(int marker) {
   }
}
