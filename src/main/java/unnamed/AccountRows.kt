package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eltato.neofeed.R
import kotlinx.coroutines.CoroutineScope

/** An added account as its row reads it: [value] is its name (ComposeLambda kind 5) or its feed's id (the default body). */
class AccountEntry(@JvmField val key: Int, @JvmField val value: Any?)

/** A row of the accounts list; it shows the holder's account whose entry has the same [key]. */
class AccountItem(@JvmField val key: Int)

/**
 * An added account of the accounts list: its entry, its name, the ActionButtonContent kinds of
 * its delete dialog's title and text, and its delete.
 */
class AccountsHolder(
    @JvmField val accounts: List<AccountEntry>,
    @JvmField val name: String,
    @JvmField val dialogTitle: Int,
    @JvmField val dialogText: Int,
    private val remove: suspend (Long) -> Unit,
) {
    /** While set, the delete dialog asks to confirm; its confirm runs the delete in this scope. */
    var deleteIn: CoroutineScope? by mutableStateOf(null)

    /** The id the row of the default body passed (its feed's id), -1 for the other rows. */
    var selectedId = -1L

    suspend fun delete() {
        deleteIn = null
        remove(selectedId)
    }
}

/** A row's delete action: asks to confirm ([AccountsHolder.deleteIn]). */
class AccountActionLambda(private val scope: CoroutineScope, private val holder: AccountsHolder, @Suppress("unused") kind: Byte) : () -> Unit {
    override fun invoke() {
        holder.deleteIn = scope
    }
}

object AccountViews {
    /** The account's name and its delete button. */
    @JvmStatic
    @Composable
    fun actionRow(title: String, modifier: Modifier? = null, onClick: () -> Unit) {
        Row(modifier ?: Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f))
            TextButton(onClick) { Text(stringResource(R.string.delete_account)) }
        }
    }
}

object SettingRows {
    /** A row of the list; the four empty slots are the icon, subtitle, click and trailing parts its rows leave out. */
    @JvmStatic
    @Composable
    fun row(item: AccountItem, icon: Any?, subtitle: Any?, onClick: Any?, trailing: Any?, content: @Composable RowScope.() -> Unit) {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically, content = content)
    }
}
