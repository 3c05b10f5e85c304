/*
 * Filter settings whose only key is "vendor", returned as one shared static array by getKeys.
 */
package unnamed;

public final class VendorFilterSettings extends FilterSettings {

    public static final String[] filterKeys = new String[]{"vendor"};

    public ConfigValue config;
    public String vendorName;

    @Override
    public final String[] getKeys() {
        return filterKeys;
    }
}
