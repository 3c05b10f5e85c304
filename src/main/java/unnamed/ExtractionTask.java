/*
 * Bundles the wi5, ni5 and wj5 collaborators given at construction with a static gd8 TAG that all
 * instances share.
 */
package unnamed;

public final class ExtractionTask {

    public static final gd8 TAG = new gd8("ExtractionWorker", 7);

    public final wi5 downloader;
    public final ni5 store;
    public final wj5 parser;

    public ExtractionTask(wi5 downloader, ni5 store, wj5 parser) {
        this.downloader = downloader;
        this.store = store;
        this.parser = parser;
    }

}
