/*
 * Holds the report levels for JSR-305 annotations: a global level, a migration level and a
 * per-annotation map. This constructor always sets the map to EmptyMapHolder.EMPTY. All fields are
 * final, and equals, hashCode and toString cover the same three values, so two instances built
 * from the same levels compare equal.
 */
package unnamed;

import java.util.Map;

public final class Jsr305Settings {

    public final ReportLevelSetting globalLevel;

    public final ReportLevelSetting migrationLevel;

    public final Map userDefinedLevelForSpecificAnnotation;

    /**
     * Computed once in the constructor. It is true only when both globalLevel and migrationLevel
     * are ReportLevelSetting.IGNORE.
     */
    public final boolean ignoresAll;

    public Jsr305Settings(ReportLevelSetting globalLevel, ReportLevelSetting migrationLevel) {
        this.globalLevel = globalLevel;
        this.migrationLevel = migrationLevel;
        this.userDefinedLevelForSpecificAnnotation = EmptyMapHolder.EMPTY;
        new LazyValue(new IndexedLambda(16, this));
        ReportLevelSetting ignore = ReportLevelSetting.IGNORE;
        this.ignoresAll = globalLevel == ignore && migrationLevel == ignore;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Jsr305Settings)) {
            return false;
        }
        Jsr305Settings jsr305Settings = (Jsr305Settings) obj;
        // Levels are compared with ==, so settings are equal only if they hold the very same level
        // objects.
        return this.globalLevel == jsr305Settings.globalLevel && this.migrationLevel == jsr305Settings.migrationLevel && this.userDefinedLevelForSpecificAnnotation.equals(jsr305Settings.userDefinedLevelForSpecificAnnotation);
    }

    @Override
    public final int hashCode() {
        int hash = this.globalLevel.hashCode() * 31;
        ReportLevelSetting migration = this.migrationLevel;
        // A null migrationLevel adds 0. The result is (global hash * 31 + migration hash) * 31 +
        // map hash.
        return ((hash + (migration == null ? 0 : migration.hashCode())) * 31) + this.userDefinedLevelForSpecificAnnotation.hashCode();
    }

    @Override
    public final String toString() {
        return "Jsr305Settings(globalLevel=" + this.globalLevel + ", migrationLevel=" + this.migrationLevel
                + ", userDefinedLevelForSpecificAnnotation=" + this.userDefinedLevelForSpecificAnnotation + ")";
    }
}
