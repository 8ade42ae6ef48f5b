package unnamed;

import androidx.navigation3.runtime.NavEntryKt;

/** The content key of a nav route: the default one of the navigation library. */
public final class ValueMappers {
    private ValueMappers() {}

    public static Object mapValue(Object key) {
        return NavEntryKt.defaultContentKey(key);
    }
}
