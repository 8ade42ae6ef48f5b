package unnamed;

import androidx.compose.runtime.Composer;

import com.eltato.feeder.ui.about.AboutScreenKt;
import com.eltato.feeder.ui.accounts.MastodonCallbackScreenKt;
import com.eltato.feeder.ui.navigation.NavRoute;
import com.eltato.feeder.ui.navigation.TabHostKt;
import com.eltato.feeder.ui.pages.ArticleReaderScreenKt;
import com.eltato.feeder.ui.pages.BookmarksScreenKt;
import com.eltato.feeder.ui.sources.AddFeedScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The content of a route whose screen works on the back stack. Kind 0: Main, the tab host; kind 1:
 * ArticleView, the reader; kind 2: About, whose entries open their routes; kind 3: AddFeed, the
 * Add-feed screen; kind 4: MastodonCallback, the end of the Mastodon sign-in; kind 5: Bookmarks,
 * the bookmarks page.
 */
public final class ScreenContent implements Function3 {
    private final List backStack;
    private final byte kind;

    public ScreenContent(List backStack, byte kind) {
        this.backStack = backStack;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object key, Object composer, Object changed) {
        if (kind == 1) {
            ArticleReaderScreenKt.ArticleReaderScreen(backStack, (NavRoute.ArticleView) key, (Composer) composer, 0);
            return Unit.INSTANCE;
        }
        if (kind == 2) {
            AboutScreenKt.AboutScreen(backStack, (Composer) composer, 0);
            return Unit.INSTANCE;
        }
        if (kind == 4) {
            MastodonCallbackScreenKt.MastodonCallbackScreen(backStack, (NavRoute.MastodonCallback) key, (Composer) composer, 0);
            return Unit.INSTANCE;
        }
        if (kind == 3) {
            AddFeedScreenKt.AddFeedScreen(backStack, null, (Composer) composer, 0, 2);
            return Unit.INSTANCE;
        }
        if (kind == 5) {
            BookmarksScreenKt.BookmarksScreen(backStack, (Composer) composer, 0);
            return Unit.INSTANCE;
        }
        if (kind != 0) {
            throw new IllegalStateException("ScreenContent kind " + kind);
        }
        TabHostKt.TabHost(backStack, (NavRoute.Main) key, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
