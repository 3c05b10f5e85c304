/*
 * Produces a Context whose resources use a chosen locale. The language comes either from the
 * prefLanguages setting, which maps option numbers to language codes and falls back to the system
 * language, or from a stored SELECTED_LANGUAGE entry with a default supplied by the caller. The
 * code is parsed into a Locale, made the JVM default, and applied through a new configuration
 * context, which the caller must use in place of the one passed in.
 */
package taltelin.breathing.prana.meditate.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleHelper {

    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    
    public static Locale fromString(String code) {
        // A limit of -1 keeps trailing empty parts. So en_US gives two parts, a language and a
        // country; a third part that starts with # is dropped; and any parts after the third are
        // ignored.
        String[] parts = code.split("_", -1);

        if (parts.length == 1) {
            return new Locale(parts[0]);
        } else if (parts.length == 2 || (parts.length == 3 && parts[2].startsWith("#"))) {
            return new Locale(parts[0], parts[1]);
        } else {
            return new Locale(parts[0], parts[1], parts[2]);
        }
    }


    public static String getLanguage(Context context) {
        // Option 1, which is the default, and any unknown value map to the empty string, which
        // getLanguageCode treats as "follow the system language".
        switch (PreferenceManager.getDefaultSharedPreferences(context).getString("prefLanguages", "1")) {
            case "2": return "en";
            case "3": return "ru";
            case "4": return "de";
            case "5": return "it";
            case "6": return "fr";
            case "7": return "es";
            case "8": return "pt";
            case "9": return "pl";
            case "10": return "nl";
            case "11": return "tr";
            default:  return "";
        }
    }

    private static String getLanguageCode(Context context) {
        String language = getLanguage(context);
        // Locale.getDefault is replaced by updateBaseContextLocale, so the device language is read
        // from the system configuration instead.
        return language.isEmpty() ? Resources.getSystem().getConfiguration().locale.getLanguage() : language;
    }

    private static String getPersistedData(Context context, String defaultLanguage) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String code = preferences.getString(SELECTED_LANGUAGE, defaultLanguage); 
        // An empty stored code falls back to the default, just as a missing one does.
        return code.isEmpty() ? defaultLanguage : code;
    }

    public static Context onAttach(Context context) {
        String lang = getLanguageCode(context);
        return updateBaseContextLocale(context, lang);
    }

    public static Context onAttach(Context context, String defaultLanguage) {
        String lang = getPersistedData(context, defaultLanguage);
        return updateBaseContextLocale(context, lang);
    }

    private static Context updateBaseContextLocale(Context context, String language) {
        Locale locale = fromString(language);
        // Setting the JVM default locale affects every later Locale.getDefault call in the
        // process, not only this context.
        Locale.setDefault(locale);

        return updateResourcesLocale(context, locale);
    }

    private static Context updateResourcesLocale(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
    
    @SuppressWarnings("deprecation")
    private static Context updateResourcesLocaleLegacy(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return context;
    }
}
