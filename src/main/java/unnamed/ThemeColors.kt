/*
 * Reads colours from the current MaterialTheme colour scheme during composition and gives each one
 * to Java as a Long. The Long is the Compose Color's packed unsigned value, reinterpreted bit for
 * bit. TextComposable.text turns such a Long back into a Color with toULong.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** Colours of the app theme, packed, for the Java composable bodies. */
object ThemeColors {
    /**
     * Each accessor is static, so Java composable bodies can call it without an instance.
     */
    @JvmStatic
    @Composable
    fun primary(): Long = MaterialTheme.colorScheme.primary.value.toLong()

    @JvmStatic
    @Composable
    fun secondary(): Long = MaterialTheme.colorScheme.secondary.value.toLong()

    @JvmStatic
    @Composable
    fun error(): Long = MaterialTheme.colorScheme.error.value.toLong()

    @JvmStatic
    @Composable
    fun surfaceVariant(): Long = MaterialTheme.colorScheme.surfaceVariant.value.toLong()

    @JvmStatic
    @Composable
    fun surfaceContainer(): Long = MaterialTheme.colorScheme.surfaceContainer.value.toLong()

    @JvmStatic
    @Composable
    fun secondaryContainer(): Long = MaterialTheme.colorScheme.secondaryContainer.value.toLong()

    @JvmStatic
    @Composable
    fun primaryContainer(): Long = MaterialTheme.colorScheme.primaryContainer.value.toLong()

    @JvmStatic
    @Composable
    fun onPrimaryContainer(): Long = MaterialTheme.colorScheme.onPrimaryContainer.value.toLong()
}
