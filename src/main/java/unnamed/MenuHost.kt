package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltato.feeder.data.content.FeedPreferences
import com.eltato.feeder.databinding.OverlayHeaderBinding
import com.eltato.feeder.databinding.OverlayLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The overlay feed's controller: it owns the overlay's views (the header with its menu button
 * and the pull-to-refresh list of story cards), fills the list from the database and refreshes
 * the feeds on a pull or on the menu's Reload.
 */
class MenuHost(@JvmField val context: Context) {

    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    @JvmField val configScope: CoroutineScope = scope
    @JvmField val reloadScope: CoroutineScope = scope

    /** A flag the overlay's buttons may raise (MenuOnClickListener mode 1). */
    @JvmField val toggleState: Lazy<MutableStateFlow<Boolean>> = lazy { MutableStateFlow(false) }

    /** The menu's popup while it is shown: one per host, so a second tap does not open another. */
    @JvmField val popupState = PopupState()

    /** The overlay's root, set by [createView]. */
    @JvmField var rootView: View? = null

    lateinit var header: OverlayHeaderBinding
    lateinit var overlay: OverlayLayoutBinding
    val adapter = StoryAdapter()

    private val articles: FeedRepository = KoinJavaComponent.get(FeedRepository::class.java)
    private val feeds: FeedRepository2 = KoinJavaComponent.get(FeedRepository2::class.java)
    private val prefs: FeedPreferences = KoinJavaComponent.get(FeedPreferences::class.java)

    /** Builds the overlay's views and starts following the stored articles. */
    fun createView(): View {
        val inflater = LayoutInflater.from(context)
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        header = OverlayHeaderBinding.inflate(inflater, root, true)
        overlay = OverlayLayoutBinding.inflate(inflater, root, false)
        root.addView(overlay.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        rootView = root

        header.headerPreferences.setOnClickListener(MenuOnClickListener(this, 0))
        adapter.setItems(emptyList<StoryItem>())
        overlay.recycler.layoutManager = LinearLayoutManager(context)
        overlay.recycler.adapter = adapter
        overlay.swipeToRefresh.setOnRefreshListener { reload() }
        overlay.buttonReturnToTop.setOnClickListener { overlay.recycler.smoothScrollToPosition(0) }
        overlay.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val away = recyclerView.computeVerticalScrollOffset() > 0
                overlay.buttonReturnToTop.visibility = if (away) View.VISIBLE else View.GONE
            }
        })

        scope.launch {
            // the cards take the palette of the app's theme mode (the black one in a dark mode with the black theme)
            prefs.blackTheme.flow.collect { black ->
                adapter.colorPalette = when {
                    !UiHelpers.isDarkTheme(context) -> ThemeColorSchemes.lightScheme
                    black -> ThemeColorSchemes.amoledScheme
                    else -> ThemeColorSchemes.darkScheme
                }
                adapter.notifyDataSetChanged()
            }
        }
        scope.launch {
            // the settings' card opacity
            prefs.overlayCardAlpha.flow.collect { overlay.recycler.alpha = it }
        }
        scope.launch {
            articles.getArticles().collect { list -> adapter.setItems(list.map(StoryItem::of)) }
        }
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            (feeds.syncState as kotlinx.coroutines.flow.StateFlow<Boolean>).collect { syncing ->
                if (!syncing) overlay.swipeToRefresh.isRefreshing = false
            }
        }
        return root
    }

    /** Refreshes every feed; the new articles reach the list through the database. */
    fun reload() {
        overlay.swipeToRefresh.isRefreshing = true
        feeds.syncFeed(0L)
    }

    /** Stops following the database once the overlay is gone. */
    fun dispose() {
        popupState.popup?.dismiss()
        scope.cancel()
    }
}
