/*
 * Immutable value holding an application's identifier, version strings, installation UUID and
 * development platform details. Equality, hashing and the string form all cover the same six
 * fields and leave out organization.
 */
package unnamed;

public final class AppData extends AppInfo {
    /**
     * identifier and version must be non-null, because equals and hashCode call methods on them
     * directly. The other four fields may be null.
     */
    public final String identifier, version, displayVersion, installationUuid;
    public final String developmentPlatform, developmentPlatformVersion;
    public AppData(String identifier, String version, String displayVersion, String installationUuid, String developmentPlatform, String developmentPlatformVersion) {
        this.identifier = identifier;
        this.version = version;
        this.displayVersion = displayVersion;
        this.installationUuid = installationUuid;
        this.developmentPlatform = developmentPlatform;
        this.developmentPlatformVersion = developmentPlatformVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Fields are compared in declaration order. For displayVersion, installationUuid,
        // developmentPlatform and developmentPlatformVersion, two nulls count as equal and a null
        // never equals a non-null value.
        if (obj instanceof AppInfo) {
            AppData app = (AppData) obj;
            if (identifier.equals(app.identifier) && version.equals(app.version) && ((displayVersion == null ? app.displayVersion == null : displayVersion.equals(app.displayVersion)) && ((installationUuid == null ? app.installationUuid == null : installationUuid.equals(app.installationUuid)) && ((developmentPlatform == null ? app.developmentPlatform == null : developmentPlatform.equals(app.developmentPlatform)) ? developmentPlatformVersion == null ? app.developmentPlatformVersion == null : developmentPlatformVersion.equals(app.developmentPlatformVersion) : false)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null optional fields contribute 0, so an object with every optional field null hashes from
     * identifier and version alone.
     */
    @Override
    public final int hashCode() {
        // -721379959 is 1000003 squared, folding in the always-null organization field
        return (((((identifier.hashCode() ^ 1000003) * 1000003 ^ version.hashCode()) * 1000003 ^ (displayVersion == null ? 0 : displayVersion.hashCode())) * -721379959 ^ (installationUuid == null ? 0 : installationUuid.hashCode())) * 1000003 ^ (developmentPlatform == null ? 0 : developmentPlatform.hashCode())) * 1000003 ^ (developmentPlatformVersion == null ? 0 : developmentPlatformVersion.hashCode());
    }

    @Override
    public final String toString() {
        // The text names the type Application and writes organization=null as a fixed piece. The
        // last field and the closing brace are passed separately to MessageFormatter.finish.
        return MessageFormatter.finish(new StringBuilder("Application{identifier=").append(identifier).append(", version=").append(version)
                .append(", displayVersion=").append(displayVersion).append(", organization=null, installationUuid=").append(installationUuid)
                .append(", developmentPlatform=").append(developmentPlatform).append(", developmentPlatformVersion="), developmentPlatformVersion, "}");
    }
}
