package unnamed

import android.view.View
import com.eltato.feeder.databinding.FeedCardStoryLargeBinding
import com.eltato.neofeed.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Save on a story card: bookmarks the article (or takes the bookmark back) and shows it on the
 * button at once; the database follows.
 */
class SaveClickListener(
    private val item: StoryItem,
    private val saved: Ref.BooleanRef,
    private val articles: Lazy<FeedRepository>,
    private val binding: FeedCardStoryLargeBinding,
) : View.OnClickListener {

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    override fun onClick(view: View) {
        saved.element = !saved.element
        val bookmarked = saved.element
        binding.saveButton.setIconResource(if (bookmarked) R.drawable.ic_heart_fill else R.drawable.ic_heart)
        GlobalScope.launch(Dispatchers.IO) {
            val current = articles.value.getArticle(item.article.uuid) ?: item.article
            articles.value.bookmark(current, bookmarked)
        }
    }
}
