/*
 * Builds load data that pairs a key made from the model with a file fetcher, with the behaviour
 * set by the kind fixed at construction: kind 0 accepts any model, and kind 1 expects a File.
 */
package unnamed;

import java.io.File;

public final class FileModelLoaderFactory implements ModelLoaderSpec {

    /**
     * Shared instance with kind 0, which handles every model and passes it to the fetcher uncast.
     */
    public static final FileModelLoaderFactory DEFAULT_FACTORY = new FileModelLoaderFactory(0);

    public final int kind;

    public FileModelLoaderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public LoadResult buildLoadData(Object model, int width, int height, LoadOptions options) {
        // Kind 0 gives the fetcher selector 1 and the raw model. Kind 1 casts to File and gives
        // selector 0. Any other kind returns null.
        switch (this.kind) {
            case 0 : {
                return new LoadResult(new ModelKey(model), new FileFetcher(1, model));
            }
            case 1 : {
                File file = (File) model;
                return new LoadResult(new ModelKey(file), new FileFetcher(0, file));
            }
            default : {
                return null;
            }
        }
    }

    @Override
    public boolean handles(Object model) {
        switch (this.kind) {
            case 0 : {
                return true;
            }
            case 1 : {
                File file = (File) model;
                return true;
            }
            default : {
                return false;
            }
        }
    }
}
