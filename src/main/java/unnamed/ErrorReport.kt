package unnamed

import android.content.Context
import androidx.compose.runtime.State

/**
 * The open actions of the article card and the reader's bar: kind 5 runs the card's open action
 * (the row's, by the open-in-app setting); kind 7 opens the address in [target] (a state of the
 * reader's article link) outside the app.
 */
class ErrorReport(private val context: Context, private val target: Any?, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            5 -> (target as FeedArticle).open()
            7 -> ((target as State<*>).value as String?)?.let { UiHelpers.openUrl(context, it) }
            else -> throw IllegalStateException("ErrorReport kind $kind is not in the build")
        }
    }
}
