/*
 * Immutable triple of a name, a URL and an id, set once in the constructor.
 */
package unnamed;

import java.net.URL;

public final class ResourceLocation {
    public final String name;
    public final URL url;
    public final String id;

    public ResourceLocation(String name, URL url, String id) {
        this.name = name;
        this.url = url;
        this.id = id;
    }
}
