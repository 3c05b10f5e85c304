/*
 * Deletes the named SharedPreferences store through the given Context and returns the platform's
 * success result.
 */
package unnamed;

import android.content.Context;

public abstract class SharedPrefsUtil {
    public static final boolean deletePreferences(Context context, String name) {
        // null checks
        context.getClass();
        name.getClass();
        return context.deleteSharedPreferences(name);
    }
}
