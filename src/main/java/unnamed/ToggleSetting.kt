package unnamed

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.eltato.feeder.data.content.BooleanPref
import com.eltato.feeder.data.content.ThemeModePref
import kotlinx.coroutines.flow.Flow

/**
 * What a toggle row (UiUtils2.toggleRows) shows: a switch setting ([checked]) and a choice setting
 * ([option], stored as a string) whose options are [optionLabels] (stored value to label).
 */
class ToggleSetting(
    private val checked: BooleanPref,
    private val option: ThemeModePref,
    val optionLabels: Map<String, String>,
    val titleRes: Int,
    val summaryRes: Int,
    val icon: ImageVector?,
) {
    val dataStore: DataStore<Preferences> get() = checked.dataStore
    val checkedInitial: Boolean get() = checked.defaultValue
    val optionInitial: String get() = option.defaultValue.stored

    fun isChecked(): Boolean = checked.get()
    fun checkedFlow(): Flow<Boolean> = checked.flow
    suspend fun setChecked(value: Boolean) = checked.set(value)

    /** The stored option in [preferences]. */
    fun option(preferences: Preferences): String = preferences[option.key] ?: optionInitial
    suspend fun setOption(value: String) {
        dataStore.edit { it[option.key] = value }
    }
}
