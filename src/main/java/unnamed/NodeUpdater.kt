package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Compose's node Updater.set for the Java layout bodies (its name is mangled). */
object NodeUpdater {
    /** Applies [setter] to the current node when [value] differs from the remembered one. */
    @JvmStatic
    fun <T, V> set(composer: Composer, setter: T.(V) -> Unit, value: V) {
        Updater<T>(composer).set(value, setter)
    }
}
