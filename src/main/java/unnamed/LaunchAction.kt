package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The Feed tab's menu item (FeedContentComposable case 6), kind 1: closes [menu], then marks read
 * every article of the enabled feeds whose read state is [read] ([articles], in [scope]); the
 * articles of a Nextcloud News or Miniflux feed also on their account (queueAccountAction).
 */
class LaunchAction(
    private val kind: Byte,
    private val menu: OverflowMenuScope,
    private val scope: CoroutineScope,
    private val articles: FeedRepository,
    private val read: Boolean,
) : () -> Unit {
    override fun invoke() {
        check(kind == 1.toByte()) { "LaunchAction kind $kind" }
        menu.close()
        scope.launch {
            val changed = articles.getEnabledArticles().filter { it.isRead == read }
            articles.update(changed.map { it.copy(isRead = true) })
            queueAccountAction(changed, "read")
        }
    }
}
