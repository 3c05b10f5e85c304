/*
 * Contract for a pool of reusable bitmaps, looked up by width, height and config and trimmed on
 * memory pressure.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {
    void clearMemory();

    Bitmap get(int i, int i2, Bitmap.Config config);

    Bitmap getDirtyBitmap(int i, int i2, Bitmap.Config config);

    void put(Bitmap bitmap);

    void trimMemory(int i);
}
