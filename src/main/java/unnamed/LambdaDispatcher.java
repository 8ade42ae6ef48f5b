/*
 * Runs one of four bodies from a single Function1, chosen by a byte tag fixed in the constructor,
 * with the three captured objects cast to different types in each body. Two bodies read Article
 * rows through a passed SQLiteConnection: one returns at most one Article matched by guid and
 * feedId, the other returns ArticleWithFeed pairs for a caller-supplied SQL string and guid set,
 * resolving feeds in a two-pass read. A third stores new input text and, while an error is
 * present, rewrites a UI state flow with a compare-and-set loop. The fourth dismisses a popup and
 * dispatches a menu action string, and every throwable from any body leaves invoke unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import androidx.collection.LongSparseArray;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.eltato.feeder.NeoApp;
import com.eltato.feeder.data.db.Converters;
import com.eltato.neofeed.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import org.koin.java.KoinJavaComponent;
import kotlin.jvm.functions.Function1;
import kotlin.time.Instant;

// One function object shared by many lambdas; stateTag selects the body that invoke runs.
public final class LambdaDispatcher implements Function1<Object, Object> {
    /**
     * The tag is fixed at construction and picks the case in invoke: 15 and 16 are Article
     * queries, 23 the Mastodon instance field's change, 26 the overlay menu's actions. The library bodies (tags 0-4, 7-10, 12-14, 18, 21, 24, 25, 28 and the old default)
     * moved to LambdaDispatcherLibraryParts, the app bodies kept out of the build (5, 6, 11,
     * 17, 19, 20, 22, 27 and the helper method of 27) to
     * LambdaDispatcherLaterParts; any tag left without a case here throws IllegalStateException.
     */
    public final byte stateTag;
    /**
     * What the three captured fields hold depends on the tag: for 15 a guid string, a nullable
     * feed id and a FeedRepository; for 16 an SQL string, a Set of guids and a FeedRepository; for
     * 23 a MastodonAccountSetup, a MutableState and a State; for 26 a PopupState, a MenuHost and a
     * root View.
     */
    public final Object captured1;
    public final Object captured3;
    public final Object captured2;

    @Override
    public final Object invoke(Object input) {
        // Whatever a body throws, including checked exceptions, is passed to rethrow and leaves
        // invoke as the same object, even though invoke declares no checked exceptions.
        try {
            byte tag = this.stateTag;
            Unit unit = Unit.INSTANCE;
            Object third = this.captured3;
            Object second = this.captured2;
            Object first = this.captured1;
            switch (tag) {
                case 15: {
                    String query = (String) first;
                    Long feedIds2 = (Long) second;
                    FeedRepository repo = (FeedRepository) third;
                    SQLiteConnection db = (SQLiteConnection) input;
                    // Calling getClass on the connection makes a null input fail at once with
                    // NullPointerException, before any statement is prepared.
                    db.getClass();
                    // IS rather than = lets a bound NULL match: with feedIds2 null, bindNull makes
                    // the second test feedId IS NULL, so only rows whose feedId is NULL can match.
                    String sql = "SELECT * FROM Article WHERE guid IS ? AND feedId IS ?";
                    SQLiteStatement stmt = db.prepare(sql);
                    Article out;
                    try {
                        // Placeholders are numbered from 1, so the guid binds to index 1 and the
                        // feed id to index 2.
                        stmt.bindText(1, query);
                        if (feedIds2 == null) stmt.bindNull(2); else stmt.bindLong(2, feedIds2);
                        // Each column index is looked up once, before stepping;
                        // getColumnIndexOrThrow throws if the result set has no column of that
                        // name.
                        int idxUuid = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "uuid");
                        int idxGuid = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "guid");
                        int idxTitle = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "title");
                        int idxPlain = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "plainTitle");
                        int idxImage = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "imageUrl");
                        int idxEnc = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "enclosureLink");
                        int idxPlainSnip = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "plainSnippet");
                        int idxDesc = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "description");
                        int idxAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "author");
                        int idxPub = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "pubDateV2");
                        int idxLink = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "link");
                        int idxFeedId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "feedId");
                        int idxFirst = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "firstSyncedTime");
                        int idxPrimary = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "primarySortTime");
                        int idxCats = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "categories");
                        int idxPinned = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "pinned");
                        int idxBookmarked = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "bookmarked");
                        int idxRead = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "isRead");
                        // Only the first row is read. When step() reports no row, the method returns
                        // null instead of an Article.
                        if (stmt.step()) {
                            String uuid = stmt.getText(idxUuid);
                            String guid = stmt.getText(idxGuid);
                            String title = stmt.getText(idxTitle);
                            String plainTitle = stmt.getText(idxPlain);
                            // Only imageUrl, enclosureLink, author, link and firstSyncedTime are
                            // checked with isNull; the other text columns are read directly with
                            // getText.
                            String imageUrl = stmt.isNull(idxImage) ? null : stmt.getText(idxImage);
                            String enclosure = stmt.isNull(idxEnc) ? null : stmt.getText(idxEnc);
                            String plainSnippet = stmt.getText(idxPlainSnip);
                            String description = stmt.getText(idxDesc);
                            String author = stmt.isNull(idxAuthor) ? null : stmt.getText(idxAuthor);
                            // pubDateV2 stays a raw long, while the two sort times go through
                            // Converters.fromLong into Instant.
                            long pubMillis = stmt.getLong(idxPub);
                            String link = stmt.isNull(idxLink) ? null : stmt.getText(idxLink);
                            long feedIdVal = stmt.getLong(idxFeedId);
                            Long firstSyncedMillis = stmt.isNull(idxFirst) ? null : Long.valueOf(stmt.getLong(idxFirst));
                            Converters json = repo.converters;
                            Instant firstSynced = Converters.fromLong(firstSyncedMillis);
                            // Both sort timestamps are mandatory. A NULL column, or one that
                            // Converters.fromLong turns into null, aborts the read with
                            // IllegalStateException.
                            if (firstSynced == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                            }
                            Long primaryMillis = stmt.isNull(idxPrimary) ? null : Long.valueOf(stmt.getLong(idxPrimary));
                            Instant primarySort = Converters.fromLong(primaryMillis);
                            if (primarySort == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                            }
                            String catsJson = stmt.getText(idxCats);
                            // categories is stored as JSON text and turned into a list by
                            // Converters.fromJson.
                            ArrayList categories = Converters.fromJson(catsJson);
                            int pinnedInt = (int) stmt.getLong(idxPinned);
                            // Flags are stored as integers; 0 gives false and any other value,
                            // such as 1, gives true.
                            boolean pinned = pinnedInt != 0;
                            int bookmarkedInt = (int) stmt.getLong(idxBookmarked);
                            boolean bookmarked = bookmarkedInt != 0;
                            int readInt = (int) stmt.getLong(idxRead);
                            boolean isRead = readInt != 0;
                            // The constructor arguments follow the order of the column reads
                            // above; a new column needs both an index lookup and a matching read
                            // here.
                            out = new Article(uuid, guid, title, plainTitle, imageUrl, enclosure, plainSnippet, description, author, pubMillis, link, feedIdVal, firstSynced, primarySort, categories, pinned, bookmarked, isRead);
                        } else {
                            out = null;
                        }
                    } finally {
                        // The statement is closed in finally, so it is released both on a normal
                        // return and when a read or conversion throws.
                        stmt.close();
                    }
                    return out;
                }
                case 16: {
                    // Here the SQL text comes from the caller instead of being fixed, so its
                    // placeholders must match the size of the guid set.
                    String sql2 = (String) first;
                    Set guids = (Set) second;
                    FeedRepository repo2 = (FeedRepository) third;
                    SQLiteConnection db2 = (SQLiteConnection) input;
                    db2.getClass();
                    SQLiteStatement stmt2 = db2.prepare(sql2);
                    ArrayList list;
                    try {
                        // Guids bind in the set's iteration order from index 1 upward; a set of
                        // three guids fills placeholders 1, 2 and 3.
                        Iterator iterator = guids.iterator();
                        int bindIdx = 1;
                        while (iterator.hasNext()) {
                            stmt2.bindText(bindIdx, (String) iterator.next());
                            bindIdx++;
                        }
                        // The column indexes are resolved once and reused by both passes over the
                        // rows.
                        int idxUuid2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "uuid");
                        int idxGuid2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "guid");
                        int idxTitle2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "title");
                        int idxPlain2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "plainTitle");
                        int idxImage2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "imageUrl");
                        int idxEnc2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "enclosureLink");
                        int idxPlainSnip2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "plainSnippet");
                        int idxDesc2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "description");
                        int idxAuthor2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "author");
                        int idxPub2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "pubDateV2");
                        int idxLink2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "link");
                        int idxFeedId2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "feedId");
                        int idxFirst2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "firstSyncedTime");
                        int idxPrimary2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "primarySortTime");
                        int idxCats2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "categories");
                        int idxPinned2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "pinned");
                        int idxBookmarked2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "bookmarked");
                        int idxRead2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "isRead");
                        // Keys of the sparse array are feed ids; putting the same id twice keeps
                        // one entry, so three articles from one feed give one key.
                        LongSparseArray relation = new LongSparseArray();
                        // The first pass over the rows only gathers feedIds, so repo2.fetchFeeds can fill
                        // the relation map before any Article is built.
                        while (stmt2.step()) {
                            long relId = stmt2.getLong(idxFeedId2);
                            relation.put(relId, null);
                        }
                        // reset rewinds the statement so the second loop can step over the same
                        // rows from the start.
                        stmt2.reset();
                        // The repository receives the connection and the map of collected ids; the
                        // lookup below then requires a Feed under each article's feedId.
                        repo2.fetchFeeds(db2, relation);
                        // With no matching rows both loops end at once and an empty list is
                        // returned.
                        list = new ArrayList();
                        while (stmt2.step()) {
                            String uuid2 = stmt2.getText(idxUuid2);
                            String guid3 = stmt2.getText(idxGuid2);
                            String title2 = stmt2.getText(idxTitle2);
                            String plainTitle2 = stmt2.getText(idxPlain2);
                            String imageUrl2 = stmt2.isNull(idxImage2) ? null : stmt2.getText(idxImage2);
                            String enclosure2 = stmt2.isNull(idxEnc2) ? null : stmt2.getText(idxEnc2);
                            String plainSnippet2 = stmt2.getText(idxPlainSnip2);
                            String description2 = stmt2.getText(idxDesc2);
                            String author2 = stmt2.isNull(idxAuthor2) ? null : stmt2.getText(idxAuthor2);
                            long pubMillis2 = stmt2.getLong(idxPub2);
                            String link2 = stmt2.isNull(idxLink2) ? null : stmt2.getText(idxLink2);
                            long feedIdVal2 = stmt2.getLong(idxFeedId2);
                            Long firstMillis = stmt2.isNull(idxFirst2) ? null : Long.valueOf(stmt2.getLong(idxFirst2));
                            Instant firstSynced2 = Converters.fromLong(firstMillis);
                            if (firstSynced2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                            }
                            Long primaryMillis2 = stmt2.isNull(idxPrimary2) ? null : Long.valueOf(stmt2.getLong(idxPrimary2));
                            Instant primarySort2 = Converters.fromLong(primaryMillis2);
                            if (primarySort2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                            }
                            String catsJson2 = stmt2.getText(idxCats2);
                            ArrayList categories2 = Converters.fromJson(catsJson2);
                            int pinnedInt2 = (int) stmt2.getLong(idxPinned2);
                            boolean pinned2 = pinnedInt2 != 0;
                            int bookmarkedInt2 = (int) stmt2.getLong(idxBookmarked2);
                            boolean bookmarked2 = bookmarkedInt2 != 0;
                            int readInt2 = (int) stmt2.getLong(idxRead2);
                            boolean isRead2 = readInt2 != 0;
                            Article article = new Article(uuid2, guid3, title2, plainTitle2, imageUrl2, enclosure2, plainSnippet2, description2, author2, pubMillis2, link2, feedIdVal2, firstSynced2, primarySort2, categories2, pinned2, bookmarked2, isRead2);
                            // The feed id is read again to pick this row's Feed from the map
                            // filled before this loop.
                            long childFeedId = stmt2.getLong(idxFeedId2);
                            Feed feedObj = (Feed) relation.get(childFeedId);
                            // A row whose feed was not found aborts the whole read with
                            // IllegalStateException; no partial list is returned.
                            if (feedObj == null) {
                                throw new IllegalStateException("Relationship item 'feed' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'feedId' and entityColumn named 'id'.");
                            }
                            // Results keep the order in which the statement returns rows.
                            list.add(new ArticleWithFeed(article, feedObj));
                        }
                    } finally {
                        // Closed in finally, so both passes and the feed fetch release the
                        // statement even when they throw.
                        stmt2.close();
                    }
                    return list;
                }
                case 23:
                    // Tag 23 takes a String input and returns Unit.
                    return onQueryChanged(input);
                case 26:
                    // Tag 26 takes a MenuAction input and returns Unit.
                    return handleAction(input);
                // The other tags were library bodies, now in LambdaDispatcherLibraryParts, or app
                // bodies kept out of the build, now in LambdaDispatcherLaterParts.
                default:
                    throw new IllegalStateException("Unexpected stateTag: " + tag);
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw here only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    /**
     * Uses captured1 as the setup holding the UI state flow, captured2 as the state that holds the
     * text and captured3 as the state read for the error.
     */
    private final Object onQueryChanged(Object input) {
        MastodonAccountSetup captured1 = (MastodonAccountSetup) this.captured1;
        MutableState captured2 = (MutableState) this.captured2;
        State captured3 = (State) this.captured3;
        String query = (String) input;
        // A null query fails here with NullPointerException before any state is written.
        query.getClass();
        // The new text is stored whether or not an error is present.
        captured2.setValue(query);
        // The value is read after the text is stored, so the error check sees whatever captured3
        // holds at that point.
        AuthUiState s = (AuthUiState) captured3.getValue();
        // The flow is only rewritten while the state read from captured3 has an error.
        if (s.getError() != null) {
            // Retrying is needed because another writer may replace the flow's value between
            // getValue and compareAndSet; a failed compareAndSet leaves the flow untouched and the
            // loop reads again.
            MutableStateFlow flow = captured1.getUiState();
            Object prev;
            Object next;
            // next is recomputed from the freshly read value on every pass, and the loop repeats
            // until flow.compareAndSet accepts the prev/next pair.
            do {
                prev = flow.getValue();
                // The replacement is built from prev with the arguments false, null, null and 5,
                // so only a value derived from the latest prev is ever written.
                next = AuthUiState.copyDefault((AuthUiState) prev, false, null, null, 5);
            } while (!flow.compareAndSet(prev, next));
        }
        return Unit.INSTANCE;
    }

    private final Object handleAction(Object input) {
        // captured1 holds the popup state, captured2 the menu host with its coroutine scopes, and
        // captured3 the root view passed on to the config coroutine.
        PopupState state = (PopupState) this.captured1;
        MenuHost host = (MenuHost) this.captured2;
        View rootView = (View) this.captured3;
        MenuAction item = (MenuAction) input;
        item.getClass();
        // The popup is dismissed before the action runs, so it closes for every action, even one
        // that matches no case.
        PopupWindow popupMenuWindow = state.popup;
        if (popupMenuWindow != null) {
            popupMenuWindow.dismiss();
        }
        String string = item.action;
        // The switch compares hash codes first, and each case still checks equals, so a different
        // string with the same hash falls to break and does nothing.
        switch (string.hashCode()) {
            case -1354792126:
                if (string.equals("config")) {
                    // The config coroutine starts in host.configScope with the default start mode
                    // and gets the root view captured by this function.
                    BuildersKt.launch(host.configScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfigLambda(rootView, null, (byte) 6));
                    break;
                }
                break;
            case -934641255:
                if (string.equals("reload")) {
                    // The host's own rootView, not the captured one, is used to find the recycler;
                    // if it was never set, Intrinsics throws UninitializedPropertyAccessException
                    // naming rootView.
                    View view = host.rootView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootView");
                        throw null;
                    }
                    ((RecyclerView) view.findViewById(R.id.recycler)).getRecycledViewPool().clear();
                    // The recycled view pool is cleared before the reload coroutine is launched in
                    // host.reloadScope.
                    BuildersKt.launch(host.reloadScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadLambda(host, null, (byte) 2));
                    break;
                }
                break;
            case 1097506319:
                if (string.equals("restart")) {
                    // The NeoApp instance is resolved from Koin at the moment the action runs.
                    NeoApp neoApp = (NeoApp) KoinJavaComponent.inject(NeoApp.class).getValue();
                    neoApp.restart();
                    throw null;
                }
                break;
        }
        // Any action other than restart, including an unknown one, ends here with Unit.
        return Unit.INSTANCE;
    }

    /**
     * Parameters come in the order captured1, captured2, captured3, then the tag, which differs
     * from the order the fields are declared in.
     */
    public LambdaDispatcher(Object captured1, Object captured2, Object captured3, byte stateTag) {
        this.stateTag = stateTag;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception pass through without a throws clause;
        // the declared RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
