/*
 * Contract for building a request from an element key, accepting element names within a package,
 * and collecting a package's entries.
 */
package unnamed;

import java.util.Collection;

public interface ElementFilter {
    ElementDescriptor createRequest(ElementKey elementKey);

    boolean accept(PackageName packageName, ElementName elementName);

    Collection collectOf(PackageName packageName);
}
