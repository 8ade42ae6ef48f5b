/*
 * Immutable value pairing a view name with its SQL text. The name must be non-null, while sql may
 * be null. Equality, hashing and the text form all use both fields.
 */
package unnamed;

public final class DatabaseViewInfo {

    public final String name;

    public final String sql;

    public DatabaseViewInfo(String name, String sql) {
        // Throws NullPointerException on a null name; sql is stored without any check.
        name.getClass();
        this.name = name;
        this.sql = sql;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DatabaseViewInfo) {
                DatabaseViewInfo viewInfo = (DatabaseViewInfo) other;
                if (ColorUtils.areEqual(this.name, viewInfo.name)) {
                    String str2 = this.sql;
                    String str3 = viewInfo.sql;
                    boolean z = false;
                    // A null sql matches only another null sql.
                    if (str2 != null ? ColorUtils.areEqual(str2, str3) : str3 == null) {
                        z = true;
                    }
                    if (z) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a name hash of 7 and a null sql gives 7 * 31 + 0 = 217.
        int iHashCode = this.name.hashCode() * 31;
        String str = this.sql;
        return iHashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("\n            |ViewInfo {\n            |   name = '");
        builder.append(this.name);
        builder.append("',\n            |   sql = '");
        builder.append(this.sql);
        builder.append("'\n            |}\n        ");
        // The '|' prefixes inside the literals mark each line's margin for trimMargin.
        return MarginText.trimMargin(builder.toString());
    }
}
