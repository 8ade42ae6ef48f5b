package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The article actions of FeedItemContent: kind 0, the card's bookmark toggle, flips [state] and
 * hands the new value to [second], a suspend function that stores it, in the scope [first]; kind 2,
 * the reader's bookmark item, flips the bookmark of the article in [state] (whose id is [second])
 * and stores it through [first], the articles' view model; kind 6, the Feed tab's scroll-to-top
 * button, brings the list ([second]) back to its top in the scope [first].
 */
class ActionLambda(private val first: Any?, private val second: Any?, private val state: Any?, private val kind: Byte) : () -> Unit {
    constructor(first: Any?, second: Any?, kind: Byte) : this(first, second, null, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind.toInt()) {
            0 -> {
                val flagged = state as MutableState<Boolean>
                flagged.value = !flagged.value
                val store = second as suspend (Boolean) -> Unit
                val value = flagged.value
                (first as CoroutineScope).launch { store(value) }
            }
            2 -> {
                val article = state as MutableState<Article?>
                val shown = article.value ?: return
                article.value = shown.copy(bookmarked = !shown.bookmarked)
                (first as ArticleListFlows).save(article.value!!)
            }
            6 -> (first as CoroutineScope).launch { (second as LazyListState).animateScrollToItem(0) }
            else -> throw IllegalStateException("ActionLambda kind $kind is not in the build")
        }
    }
}
