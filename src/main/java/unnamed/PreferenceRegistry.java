/*
 * Keeps one PreferenceChangeListener for each SharedPreferences file name and attaches it to that
 * file the first time the name is registered. The name "__default__" selects the app's default
 * preferences, and any other name opens a private file with that name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class PreferenceRegistry {
    public final Context context;
    public final ChangeNotifier listenerFactory;
    /**
     * Keyed by file name; if a key is present, that file is already being watched.
     */
    public final HashMap listeners;
    public final ArrayList tracked;

    public PreferenceRegistry(Context context, ChangeNotifier changeNotifier) {
        this.listeners = new HashMap();
        this.tracked = new ArrayList();
        this.context = context;
        this.listenerFactory = changeNotifier;
    }

    /**
     * Synchronized so that two calls with the same name cannot both pass the containsKey check and
     * register twice.
     */
    public final synchronized void registerPreferences(String str) {
        HashMap hashMap = this.listeners;
        if (hashMap.containsKey(str)) {
            return;
        }
        SharedPreferences sharedPreferences = Objects.equals(str, "__default__") ? PreferenceManager.getDefaultSharedPreferences(this.context) : this.context.getSharedPreferences(str, 0);
        PreferenceChangeListener preferenceChangeListener = new PreferenceChangeListener(this, str);
        // The map holds a strong reference to the listener, because SharedPreferences keeps
        // registered listeners only weakly and could otherwise lose it to garbage collection.
        hashMap.put(str, preferenceChangeListener);
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
    }
}
