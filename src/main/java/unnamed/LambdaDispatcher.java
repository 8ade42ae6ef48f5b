package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltato.feeder.NeoApp;
import com.eltato.neofeed.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

// One function object shared by many lambdas; stateTag selects the body that invoke runs.
public final class LambdaDispatcher implements BodyParser {
    /**
     * The tag is fixed at construction and picks the case in invoke. Tags 23 to 28 delegate to the
     * helper methods, and any unmatched value, including negative bytes, runs the hit test body.
     * The library bodies (tags 0-4, 7-10, 12-14, 18, 21, 24, 25, 28 and the old default) moved to
     * LambdaDispatcherLibraryParts; any tag left without a case here throws IllegalStateException.
     */
    public final byte stateTag;
    public final Object captured1;
    public final Object captured3;
    public final Object captured2;

    private final Object onQueryChanged(Object input) {
        AuthViewModel captured1 = (AuthViewModel) this.captured1;
        MutableBoolean captured2 = (MutableBoolean) this.captured2;
        ReadableState captured3 = (MutableBoolean) this.captured3;
        String query = (String) input;
        // A null query throws NullPointerException here before any state changes.
        query.getClass();
        captured2.setValue(query);
        AuthUiState s = (AuthUiState) captured3.getValue();
        // The flow is only rewritten while the state read from captured3 has a non-null b.
        if (s.b != null) {
            UiStateFlow flow = captured1.g;
            Object prev;
            Object next;
            // next is recomputed from the freshly read value on every pass, and the loop repeats
            // until flow.j accepts the prev/next pair.
            do {
                prev = flow.getValue();
                next = AuthUiState.a((AuthUiState) prev, false, null, null, 5);
            } while (!flow.j(prev, next));
        }
        return Unit.INSTANCE;
    }

    private final Object handleAction(Object input) {
        PopupState state = (PopupState) this.captured1;
        MenuHost host = (MenuHost) this.captured2;
        View rootView = (View) this.captured3;
        MenuAction item = (MenuAction) input;
        item.getClass();
        PopupMenuWindow popupMenuWindow = (PopupMenuWindow) state.window;
        if (popupMenuWindow != null) {
            // The popup is dismissed before any action runs, whichever action was picked.
            popupMenuWindow.dismiss();
        }
        String string = item.action;
        // Each hash case still checks equals, so unknown actions and hash collisions fall through
        // and do nothing.
        switch (string.hashCode()) {
            case -1354792126:
                if (string.equals("config")) {
                    CoroutineBuildersKt.launch(host.configScope, null, null, new ConfigLambda(rootView, null, (byte) 6), 3);
                    break;
                }
                break;
            case -934641255:
                if (string.equals("reload")) {
                    View view = host.rootView;
                    // Reload needs rootView, and without it this branch does not reach the
                    // recycler or the reload launch.
                    if (view == null) {
                        ColorUtils.Y("rootView");
                        throw null;
                    }
                    ((RecyclerView) view.findViewById(R.id.recycler)).getRecycledViewPool().a();
                    CoroutineBuildersKt.launch(host.reloadScope, null, null, new ReloadLambda(host, null, (byte) 2), 3);
                    break;
                }
                break;
            case 1097506319:
                if (string.equals("restart")) {
                    // This branch never reaches the return below; it always ends in a throw.
                    NeoApp neoApp = (NeoApp) CursorUtils.M(NeoApp.class).getValue();
                    neoApp.restart();
                    throw null;
                }
                break;
        }
        return Unit.INSTANCE;
    }

    private final Object handleStateChange(Object input) {
        MutableBoolean first = (MutableBoolean) this.captured1;
        MutableBoolean second = (MutableBoolean) this.captured2;
        MutableBoolean third = (MutableBoolean) this.captured3;
        OptionKind state = (OptionKind) input;
        state.getClass();
        int ordinal = state.ordinal();
        // Ordinals 0, 1 and 2 each set their own flag to true, and nothing here sets one back to
        // false. Any other ordinal reports through FontLog.fail and returns null.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    third.setValue(Boolean.TRUE);
                } else {
                    FontLog.fail();
                    return null;
                }
            } else {
                second.setValue(Boolean.TRUE);
            }
        } else {
            first.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            byte tag = this.stateTag;
            Unit unit = Unit.INSTANCE;
            Object third = this.captured3;
            Object second = this.captured2;
            Object first = this.captured1;
            switch (tag) {
                case 5: {
                    CoroutineScope scope = (CoroutineScope) first;
                    MutableBoolean els = (MutableBoolean) second;
                    SearchState state = (SearchState) third;
                    SearchEvent event = (SearchEvent) input;
                    // Each event starts its own coroutine, so events are not handled in order with
                    // one another.
                    CoroutineBuildersKt.launch(scope, null, null, new SuspendStateMachine(event, els, state, null, (byte) 7), 3);
                    return unit;
                }
                case 6: {
                    String eventId = (String) first;
                    CoroutineScope scope2 = (CoroutineScope) second;
                    SearchState state3 = (SearchState) third;
                    Subscriber subscriber = (Subscriber) input;
                    ErrorReport handler = new ErrorReport(scope2, state3, (byte) 14);
                    Descriptor[] descriptors = DescriptorRegistry.a;
                    Priority priority = Priority.c;
                    subscriber.h(priority, new Callback(eventId, handler));
                    return unit;
                }
                case 11: {
                    Serializer ser = (Serializer) first;
                    Sorter sorter = (Sorter) second;
                    BodyHolder bodyCtx = (BodyHolder) third;
                    List arr = (List) input;
                    // The output is presized to the input length, since every element yields
                    // exactly one entry.
                    ArrayList transformed = new ArrayList(arr.size());
                    int idx3 = 0;
                    int n2 = arr.size();
                    while (idx3 < n2) {
                        int j = idx3;
                        idx3++;
                        Object raw = arr.get(j);
                        // Null elements and null parse results both throw NullPointerException
                        // rather than entering the list.
                        raw.getClass();
                        BodyParser fn = (BodyParser) bodyCtx.q;
                        Object parsed = fn.invoke(raw);
                        parsed.getClass();
                        ParsedEntry el = (ParsedEntry) parsed;
                        transformed.add(el);
                    }
                    return new ResultWrapper(transformed, ser, sorter);
                }
                case 15: {
                    String query = (String) first;
                    Long feedIds2 = (Long) second;
                    FeedRepository repo = (FeedRepository) third;
                    DbConnection db = (DbConnection) input;
                    db.getClass();
                    // SQL "IS" treats two NULLs as equal. A null feedId therefore matches rows
                    // whose feedId is NULL instead of matching none.
                    String sql = "SELECT * FROM Article WHERE guid IS ? AND feedId IS ?";
                    SqlStatement stmt = db.M(sql);
                    Article out;
                    try {
                        stmt.q(1, query);
                        stmt.a(2, feedIds2);
                        int idxUuid = CursorUtils.E(stmt, "uuid");
                        int idxGuid = CursorUtils.E(stmt, "guid");
                        int idxTitle = CursorUtils.E(stmt, "title");
                        int idxPlain = CursorUtils.E(stmt, "plainTitle");
                        int idxImage = CursorUtils.E(stmt, "imageUrl");
                        int idxEnc = CursorUtils.E(stmt, "enclosureLink");
                        int idxPlainSnip = CursorUtils.E(stmt, "plainSnippet");
                        int idxDesc = CursorUtils.E(stmt, "description");
                        int idxAuthor = CursorUtils.E(stmt, "author");
                        int idxPub = CursorUtils.E(stmt, "pubDateV2");
                        int idxLink = CursorUtils.E(stmt, "link");
                        int idxFeedId = CursorUtils.E(stmt, "feedId");
                        int idxFirst = CursorUtils.E(stmt, "firstSyncedTime");
                        int idxPrimary = CursorUtils.E(stmt, "primarySortTime");
                        int idxCats = CursorUtils.E(stmt, "categories");
                        int idxPinned = CursorUtils.E(stmt, "pinned");
                        int idxBookmarked = CursorUtils.E(stmt, "bookmarked");
                        int idxRead = CursorUtils.E(stmt, "isRead");
                        // Only the first row is read. When H() reports no row, the method returns
                        // null instead of an Article.
                        if (stmt.H()) {
                            String uuid = stmt.A(idxUuid);
                            String guid = stmt.A(idxGuid);
                            String title = stmt.A(idxTitle);
                            String plainTitle = stmt.A(idxPlain);
                            String imageUrl = stmt.isNull(idxImage) ? null : stmt.A(idxImage);
                            String enclosure = stmt.isNull(idxEnc) ? null : stmt.A(idxEnc);
                            String plainSnippet = stmt.A(idxPlainSnip);
                            String description = stmt.A(idxDesc);
                            String author = stmt.isNull(idxAuthor) ? null : stmt.A(idxAuthor);
                            long pubMillis = stmt.getLong(idxPub);
                            String link = stmt.isNull(idxLink) ? null : stmt.A(idxLink);
                            long feedIdVal = stmt.getLong(idxFeedId);
                            Long firstSyncedMillis = stmt.isNull(idxFirst) ? null : Long.valueOf(stmt.getLong(idxFirst));
                            JsonUtils json = repo.c;
                            Instant2 firstSynced = JsonUtils.t(firstSyncedMillis);
                            // Both sort timestamps are mandatory. A NULL column, or one that
                            // JsonUtils.t turns into null, aborts the read with
                            // IllegalStateException.
                            if (firstSynced == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                            }
                            Long primaryMillis = stmt.isNull(idxPrimary) ? null : Long.valueOf(stmt.getLong(idxPrimary));
                            Instant2 primarySort = JsonUtils.t(primaryMillis);
                            if (primarySort == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                            }
                            String catsJson = stmt.A(idxCats);
                            ArrayList categories = JsonUtils.p(catsJson);
                            // Flag columns are stored as integers, and any nonzero value reads as
                            // true.
                            int pinnedInt = (int) stmt.getLong(idxPinned);
                            boolean pinned = pinnedInt != 0;
                            int bookmarkedInt = (int) stmt.getLong(idxBookmarked);
                            boolean bookmarked = bookmarkedInt != 0;
                            int readInt = (int) stmt.getLong(idxRead);
                            boolean isRead = readInt != 0;
                            out = new Article(uuid, guid, title, plainTitle, imageUrl, enclosure, plainSnippet, description, author, pubMillis, link, feedIdVal, firstSynced, primarySort, categories, pinned, bookmarked, isRead);
                        } else {
                            out = null;
                        }
                    } finally {
                        // The statement is closed on every path, including the throws above.
                        stmt.close();
                    }
                    return out;
                }
                case 16: {
                    String sql2 = (String) first;
                    Set guids = (Set) second;
                    FeedRepository repo2 = (FeedRepository) third;
                    DbConnection db2 = (DbConnection) input;
                    db2.getClass();
                    SqlStatement stmt2 = db2.M(sql2);
                    ArrayList list;
                    try {
                        Iterator iterator = guids.iterator();
                        // Placeholders are bound 1-based in the set's iteration order. sql2 must
                        // have exactly one placeholder per guid. An empty set binds nothing.
                        int bindIdx = 1;
                        while (iterator.hasNext()) {
                            stmt2.q(bindIdx, (String) iterator.next());
                            bindIdx++;
                        }
                        int idxUuid2 = CursorUtils.E(stmt2, "uuid");
                        int idxGuid2 = CursorUtils.E(stmt2, "guid");
                        int idxTitle2 = CursorUtils.E(stmt2, "title");
                        int idxPlain2 = CursorUtils.E(stmt2, "plainTitle");
                        int idxImage2 = CursorUtils.E(stmt2, "imageUrl");
                        int idxEnc2 = CursorUtils.E(stmt2, "enclosureLink");
                        int idxPlainSnip2 = CursorUtils.E(stmt2, "plainSnippet");
                        int idxDesc2 = CursorUtils.E(stmt2, "description");
                        int idxAuthor2 = CursorUtils.E(stmt2, "author");
                        int idxPub2 = CursorUtils.E(stmt2, "pubDateV2");
                        int idxLink2 = CursorUtils.E(stmt2, "link");
                        int idxFeedId2 = CursorUtils.E(stmt2, "feedId");
                        int idxFirst2 = CursorUtils.E(stmt2, "firstSyncedTime");
                        int idxPrimary2 = CursorUtils.E(stmt2, "primarySortTime");
                        int idxCats2 = CursorUtils.E(stmt2, "categories");
                        int idxPinned2 = CursorUtils.E(stmt2, "pinned");
                        int idxBookmarked2 = CursorUtils.E(stmt2, "bookmarked");
                        int idxRead2 = CursorUtils.E(stmt2, "isRead");
                        RelationMap relation = new RelationMap(null);
                        // The first pass over the rows only gathers feedIds, so repo2.a can fill
                        // the relation map before any Article is built.
                        while (stmt2.H()) {
                            long relId = stmt2.getLong(idxFeedId2);
                            relation.e(relId, null);
                        }
                        // The cursor is rewound so the second pass sees the same rows again from
                        // the start.
                        stmt2.reset();
                        repo2.a(db2, relation);
                        list = new ArrayList();
                        while (stmt2.H()) {
                            String uuid2 = stmt2.A(idxUuid2);
                            String guid3 = stmt2.A(idxGuid2);
                            String title2 = stmt2.A(idxTitle2);
                            String plainTitle2 = stmt2.A(idxPlain2);
                            String imageUrl2 = stmt2.isNull(idxImage2) ? null : stmt2.A(idxImage2);
                            String enclosure2 = stmt2.isNull(idxEnc2) ? null : stmt2.A(idxEnc2);
                            String plainSnippet2 = stmt2.A(idxPlainSnip2);
                            String description2 = stmt2.A(idxDesc2);
                            String author2 = stmt2.isNull(idxAuthor2) ? null : stmt2.A(idxAuthor2);
                            long pubMillis2 = stmt2.getLong(idxPub2);
                            String link2 = stmt2.isNull(idxLink2) ? null : stmt2.A(idxLink2);
                            long feedIdVal2 = stmt2.getLong(idxFeedId2);
                            Long firstMillis = stmt2.isNull(idxFirst2) ? null : Long.valueOf(stmt2.getLong(idxFirst2));
                            Instant2 firstSynced2 = JsonUtils.t(firstMillis);
                            if (firstSynced2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                            }
                            Long primaryMillis2 = stmt2.isNull(idxPrimary2) ? null : Long.valueOf(stmt2.getLong(idxPrimary2));
                            Instant2 primarySort2 = JsonUtils.t(primaryMillis2);
                            if (primarySort2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                            }
                            String catsJson2 = stmt2.A(idxCats2);
                            ArrayList categories2 = JsonUtils.p(catsJson2);
                            int pinnedInt2 = (int) stmt2.getLong(idxPinned2);
                            boolean pinned2 = pinnedInt2 != 0;
                            int bookmarkedInt2 = (int) stmt2.getLong(idxBookmarked2);
                            boolean bookmarked2 = bookmarkedInt2 != 0;
                            int readInt2 = (int) stmt2.getLong(idxRead2);
                            boolean isRead2 = readInt2 != 0;
                            Article article = new Article(uuid2, guid3, title2, plainTitle2, imageUrl2, enclosure2, plainSnippet2, description2, author2, pubMillis2, link2, feedIdVal2, firstSynced2, primarySort2, categories2, pinned2, bookmarked2, isRead2);
                            long childFeedId = stmt2.getLong(idxFeedId2);
                            Feed feedObj = (Feed) relation.c(childFeedId);
                            // Every article row needs its feed in the relation map; a missing feed
                            // fails the whole read rather than skipping the row.
                            if (feedObj == null) {
                                throw new IllegalStateException("Relationship item 'feed' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'feedId' and entityColumn named 'id'.");
                            }
                            list.add(new ArticleWithFeed(article, feedObj));
                        }
                    } finally {
                        stmt2.close();
                    }
                    return list;
                }
                case 17: {
                    ArrayList list2 = (ArrayList) first;
                    String id = (String) second;
                    CardActionsView view = (CardActionsView) third;
                    boolean add = (Boolean) input;
                    // Adding allows duplicates, and removing drops only the first equal id. The
                    // view is refreshed in both cases.
                    if (add) {
                        list2.add(id);
                    } else {
                        list2.remove(id);
                    }
                    int ver = CardActionsView.version;
                    view.e();
                    return unit;
                }
                case 19: {
                    CoroutineScope2 scope6 = (CoroutineScope2) first;
                    BodyParser route = (BodyParser) second;
                    HostState channel = (HostState) third;
                    Provider2 theme = (Provider2) input;
                    ActionHandler handler1 = new ActionHandler(route, channel, (byte) 1);
                    ComposableLambda3 composed = new ComposableLambda3(731542448, true, handler1);
                    CoroutineScope2.R(scope6, null, composed, 3);
                    return unit;
                }
                case 20: {
                    CoroutineScope2 scope7 = (CoroutineScope2) first;
                    String title3 = (String) second;
                    Resumable callback2 = (Resumable) third;
                    Provider2 theme2 = (Provider2) input;
                    ComposeLambda handler2 = new ComposeLambda(title3, theme2, callback2, (byte) 0);
                    ComposableLambda3 content = new ComposableLambda3(1870996029, true, handler2);
                    CoroutineScope2.R(scope7, null, content, 3);
                    return unit;
                }
                case 22: {
                    SizeConverter bindings = (SizeConverter) first;
                    Sizes bodyTextSize = (Sizes) second;
                    ReadableState size = (ReadableState) third;
                    Builder baseStyle = (Builder) input;
                    // The font size comes from the current size state on each call, and
                    // bodyTextSize is applied after it.
                    FloatUtils fu = (FloatUtils) size.getValue();
                    float base = fu.i;
                    long fontSize = bindings.toFontSize(base);
                    baseStyle.m(fontSize);
                    baseStyle.n(bodyTextSize);
                    baseStyle.f(false);
                    return unit;
                }
                case 23:
                    return onQueryChanged(input);
                case 26:
                    return handleAction(input);
                case 27:
                    return handleStateChange(input);
                // The other tags were library bodies, now in LambdaDispatcherLibraryParts.
                default:
                    throw new IllegalStateException("Unexpected stateTag: " + tag);
            }
        } catch (Throwable thrown) {
            // Every failure in a body, checked exceptions included, passes to the caller
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * The tag must match the captured types its case casts to. A mismatch throws
     * ClassCastException when invoke runs.
     */
    public LambdaDispatcher(Object captured1, Object captured2, Object captured3, byte stateTag) {
        this.stateTag = stateTag;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
