package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eltato.feeder.data.content.FeedPreferences

/**
 * Two bodies: kind 6, the restart block of UiHelpers.ScreenContent, which calls it again with the
 * same values; and the inside of UiHelpers.CollapsibleCard: its title and, while expanded, its
 * content (a composable ColumnScope body, as the Java bodies are called).
 */
class ScreenLambdas private constructor(
    private val kind: Byte,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    constructor(title: String, expanded: MutableState<Boolean>, content: Function3<ColumnScope, Composer, Int, Any?>) :
        this(0, title, expanded, content, 0)

    constructor(callback: FeedPreferences, ioDispatch: FeedRepository, flows: ArticleListFlows, changed: Int, kind: Byte) :
        this(kind, callback, ioDispatch, flows, changed)

    @Suppress("UNCHECKED_CAST")
    private val card: @Composable () -> Unit = {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(first as String, style = MaterialTheme.typography.titleMedium)
            if ((second as MutableState<Boolean>).value) {
                // the content is a composable lambda: a function of every arity, called through that type
                (third as ComposableLambda).invoke(this, currentComposer, 0)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 6.toByte()) {
            // bit 0 forces the body to run; ScreenContent marks its three parameters unchanged itself
            UiHelpers.ScreenContent(first as FeedPreferences, second as FeedRepository, third as ArticleListFlows, composer, this.changed or 1)
        } else {
            (card as (Composer, Int) -> Unit).invoke(composer, changed)
        }
    }
}
