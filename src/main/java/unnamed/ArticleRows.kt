package unnamed

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eltato.feeder.data.content.FeedPreferences
import com.eltato.feeder.ui.navigation.LocalBackStack
import com.eltato.feeder.ui.pages.ArticleListItemContent
import com.eltato.feeder.ui.weather.DrawPermissionCard
import com.eltato.feeder.ui.weather.WeatherCard
import com.eltato.neofeed.R
import org.koin.compose.koinInject

/**
 * The items of the Feed tab's list (FeedItemContent kind 1; the code names it ListContentLambda,
 * kind 2, which in this tree is a library lambda): the weather card, the draw-over-apps prompt,
 * then one card per article of [articles], each drawn by [ArticleListItemContent] (its open action
 * puts the reader on the back stack, [LocalBackStack]).
 */
class ArticleRows(
    private val articles: State<List<ArticleWithFeed>>,
    private val flows: ArticleListFlows,
    private val context: Context,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val shown = articles.value
        scope.item(key = "weather") { WeatherCard() }
        scope.item(key = "draw_permission") { DrawPermissionCard() }
        if (shown.isEmpty()) {
            scope.item { Text(stringResource(R.string.no_articles), Modifier.padding(16.dp)) }
        }
        scope.articleCards(shown, flows, context)
    }
}

/** One card per article of [shown], as the Feed tab's list draws them (the search sheet's too). */
fun LazyListScope.articleCards(shown: List<ArticleWithFeed>, flows: ArticleListFlows, context: Context) {
    items(shown.size, key = { shown[it].article.uuid }) { index ->
        val prefs = koinInject<FeedPreferences>()
        val coroutineScope = rememberCoroutineScope()
        val backStack = LocalBackStack.current
        val navigator = remember(backStack) { ArticleNavigator(backStack) }
        val content = ArticleListItemContent(shown, flows, prefs, context, coroutineScope, navigator)
        Card { with(content) { invoke(index) } }
    }
}
