/*
 * Builds one AdLoadTask from two request configs and an ad config at construction, and getLoader
 * returns that same instance on every call.
 */
package unnamed;

public final class AdLoaderHolder {
    public final AdLoadTask loader;

    public AdLoaderHolder(AdRequestConfig adRequestConfig, AdRequestConfig adRequestConfig2, AdConfig adConfig) {
        this.loader = new AdLoadTask(adRequestConfig, adRequestConfig2, adConfig, 29);
    }

    public final AdLoadTask getLoader() {
        return this.loader;
    }
}
