/*
 * Immutable value holding a global and a migration level of type b15, a per-annotation level map
 * set to oi1.i in the constructor, and a derived allIgnored flag. Equality and hashing cover the
 * two levels and the map, so two instances built from the same pair of levels compare equal.
 */
package unnamed;

import java.util.Map;

public final class Jsr305Settings {
    public final b15 globalLevel;
    public final b15 migrationLevel;
    public final Map userDefinedLevelForSpecificAnnotation;
    /**
     * True only when both levels are b15.IGNORE; it is computed once from final fields, so it
     * cannot go stale.
     */
    public final boolean allIgnored;

    public Jsr305Settings(b15 globalLevel, b15 migrationLevel) {
        this.globalLevel = globalLevel;
        this.migrationLevel = migrationLevel;
        this.userDefinedLevelForSpecificAnnotation = oi1.i;
        b15 ignore = b15.IGNORE;
        this.allIgnored = globalLevel == ignore && migrationLevel == ignore;
    }

    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Jsr305Settings) {
                Jsr305Settings jsrSettings = (Jsr305Settings)o;
                // The levels are compared by identity (!=), the map with equals.
                if (this.globalLevel != jsrSettings.globalLevel ||
                        
                        this.migrationLevel != jsrSettings.migrationLevel ||
                        
                        !this.userDefinedLevelForSpecificAnnotation.equals(jsrSettings.userDefinedLevelForSpecificAnnotation)) {
                    return false;
                }
            }
            else return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.globalLevel.hashCode();
        b15 level = this.migrationLevel;
        // Uses the usual 31-multiplier scheme, global*961 + migration*31 + map: hashes 1, 2 and 3
        // give 961 + 62 + 3 = 1026. A null migration level counts as 0.
        return this.userDefinedLevelForSpecificAnnotation.hashCode() + 
                
                (
                        
                        (
                        
                        hashCode * 
                        
                        31 + (level == null ?0 : level.hashCode()
                        )
                        
                        ) * 
                        
                        31);
    }

    public final String toString() {
        return "Jsr305Settings(globalLevel=" + globalLevel + ", migrationLevel=" + migrationLevel + ", " +
                "userDefinedLevelForSpecificAnnotation=" + userDefinedLevelForSpecificAnnotation + ")";
    }
}
