package unnamed

import com.eltato.feeder.ui.navigation.NavRoute
import kotlinx.coroutines.CoroutineScope

/** Opens an article inside the app: the reader route of the article (its uuid) goes on the back stack. */
class ArticleNavigator(private val backStack: MutableList<Any>) {
    fun open(article: Article) {
        UiUtils.addDistinctLast(backStack, NavRoute.ArticleView(article.uuid))
    }
}

/** The in-app opening that SyncCoroutine case 0 launches when openInApp is on. */
fun openInAppBlock(navigator: ArticleNavigator, article: Article): suspend CoroutineScope.() -> Unit = {
    navigator.open(article)
}
