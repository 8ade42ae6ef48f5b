package unnamed;

import android.content.res.Resources;
import android.database.SQLException;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One function type that covers many small lambdas. The tag picks the behaviour in invoke, and it
 * also fixes the runtime types of first, second and the argument. A tag paired with values of the
 * wrong types fails with ClassCastException when invoked.
 */
public final class CapturingFunction implements ObjFunction {
    public final byte tag;
    public final Object first;
    public final Object second;

    /**
     * The parameter order (first, second, tag) differs from the field order. Callers pass the tag
     * last.
     */
    public CapturingFunction(Object first, Object second, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o) {
        // Every throwable, checked ones such as SQLException included, is rethrown unchanged and
        // without wrapping.
        try {
            switch (this.tag) {
                // Library cases 0, 1, 4-7, 9-14, 16, 24-26 and the old default (with resolveTypeface) moved,
                // unchanged, to CapturingFunctionLibraryParts.java, which is kept out of the build.
                case 2:
                    {
                        Resources resources = (Resources) this.first;
                        ResourceMap resourceMap = (ResourceMap) this.second;
                        Item item = (Item) o;
                        Resource resource = (Resource) resourceMap.get(item.key);
                        // An item counts as ready only if its key has a resource and that resource
                        // is ready. A missing resource counts as not ready.
                        return CollectionUtils.buildItem(item, resources, resource != null && resource.ready);
                    }
                case 3:
                    {
                        Source source = (Source) this.first;
                        SourceHandler handler = (SourceHandler) this.second;
                        return new MappedFlow(source, new ActionLambda((byte) 2, handler));
                    }
                case 8:
                    {
                        Observer observer = (Observer) this.first;
                        ObserverKey key = (ObserverKey) this.second;
                        observer.observe(key);
                        return new Wrapper(observer, key, (byte) 0);
                    }
                case 15:
                    {
                        Receiver receiver = (Receiver) this.first;
                        ReceivedEvent event = (ReceivedEvent) this.second;
                        DbConnection connection = (DbConnection) o;
                        receiver.inserter.insert(connection, event);
                        return UnitValue.INSTANCE;
                    }
                case 17:
                    {
                        ResponseMapper mapper = (ResponseMapper) this.first;
                        ApiRequest request = (ApiRequest) this.second;
                        ApiResponse response = (ApiResponse) o;
                        return (ApiResponse) mapper.invoke(request, response);
                    }
                case 18:
                    {
                        ScreenRegistry screenRegistry = (ScreenRegistry) this.first;
                        LinkedHashMap paramStates = (LinkedHashMap) this.second;
                        LinkedHashMap screens = screenRegistry.screens;
                        Class keyClass = o.getClass();
                        Object found = screens.get(TagFormatter.DEFAULT.format(keyClass));
                        ScreenEntry entry;
                        if (found instanceof ScreenEntry) {
                            entry = (ScreenEntry) found;
                        } else {
                            entry = null;
                        }
                        screenRegistry.screenKeys.get(o);
                        Object givenParams = paramStates.get(o);
                        // Parameters are computed once per key and stored. A missing entry or a
                        // null factory result stores EmptyParams, and later calls reuse it without
                        // calling the factory again.
                        if (givenParams == null) {
                            if (entry == null || (givenParams = (Map) entry.factory.invoke(o)) == null) {
                                givenParams = EmptyParams.INSTANCE;
                            }
                            paramStates.put(o, givenParams);
                        }
                        Map params = (Map) givenParams;
                        ScreenState screenState;
                        // An unknown screen is reported, and null is returned if unknown returns.
                        if (entry != null) {
                            screenState = new ScreenState(o, entry.provider.invoke(o), params, entry.extra);
                        } else {
                            ScreenErrors.unknown(o, "Unknown screen ");
                            screenState = null;
                        }
                        return screenState;
                    }
                case 19:
                    {
                        FeedRepository feedRepository = (FeedRepository) this.first;
                        ArrayList articles = (ArrayList) this.second;
                        DbConnection connection = (DbConnection) o;
                        ArticleUpdater updater = feedRepository.articleUpdater;
                        // The statement is prepared once and reused for every article. Each step
                        // is followed by reset so the next bind starts clean.
                        SqlStatement statement = connection.prepare("UPDATE OR ABORT `Article` SET `uuid` = ?,`guid` = ?,`title` = ?,`plainTitle` = ?,`imageUrl` = ?,`enclosureLink` = ?,`plainSnippet` = ?,`description` = ?,`author` = ?,`pubDateV2` = ?,`link` = ?,`feedId` = ?,`firstSyncedTime` = ?,`primarySortTime` = ?,`categories` = ?,`pinned` = ?,`bookmarked` = ?,`isRead` = ? WHERE `uuid` = ?");
                        int changed;
                        try {
                            Iterator iterator = articles.iterator();
                            changed = 0;
                            while (iterator.hasNext()) {
                                Object article = iterator.next();
                                // Null elements are skipped and do not count toward the total.
                                if (article != null) {
                                    updater.bind(statement, article);
                                    statement.step();
                                    statement.reset();
                                    // The total is the sum of rows changed by each update, so an
                                    // article with no matching uuid adds 0.
                                    changed += SqlUtils.changes(connection);
                                }
                            }
                        } catch (Throwable e) {
                            // On failure the statement is closed with the original throwable
                            // before it propagates. On success it is closed once below.
                            try {
                                throw e;
                            } finally {
                                Closeables.closeFinally(statement, e);
                            }
                        }
                        Closeables.closeFinally(statement, null);
                        return changed;
                    }
                case 20:
                    {
                        FeedRepository feedRepository = (FeedRepository) this.first;
                        Article[] articles = (Article[]) this.second;
                        DbConnection connection = (DbConnection) o;
                        UpsertHelper upsert = feedRepository.articleUpsert;
                        // Articles are written in array order. A rethrown exception stops the loop
                        // and leaves the earlier writes in place.
                        for (Article article : articles) {
                            try {
                                ((EntityInserter) upsert.inserter).insert(connection, article);
                            } catch (SQLException e) {
                                String message = e.getMessage();
                                // An exception without a message cannot be classified and is
                                // rethrown as is.
                                if (message == null) {
                                    throw e;
                                }
                                // Fall back to an update only on unique-constraint conflicts
                                if (!TextSearch.contains(message, "unique", true) && !TextSearch.contains(message, "2067", false)
                                        && !TextSearch.contains(message, "1555", false)) {
                                    throw e;
                                }
                                ((ArticleUpdater) upsert.updater).update(connection, article);
                            }
                        }
                        return UnitValue.INSTANCE;
                    }
                case 21:
                    {
                        String uuid = (String) this.first;
                        FeedRepository feedRepository = (FeedRepository) this.second;
                        DbConnection connection = (DbConnection) o;
                        // IS matches like = but also treats two NULLs as equal.
                        SqlStatement statement = connection.prepare("SELECT * FROM Article WHERE uuid IS ?");
                        Article article;
                        try {
                            statement.bindString(1, uuid);
                            // Column indexes are resolved by name before stepping, so the column
                            // order of SELECT * does not matter.
                            int uuidIndex = CursorUtils.getColumnIndex(statement, "uuid");
                            int guidIndex = CursorUtils.getColumnIndex(statement, "guid");
                            int titleIndex = CursorUtils.getColumnIndex(statement, "title");
                            int plainTitleIndex = CursorUtils.getColumnIndex(statement, "plainTitle");
                            int imageUrlIndex = CursorUtils.getColumnIndex(statement, "imageUrl");
                            int enclosureLinkIndex = CursorUtils.getColumnIndex(statement, "enclosureLink");
                            int plainSnippetIndex = CursorUtils.getColumnIndex(statement, "plainSnippet");
                            int descriptionIndex = CursorUtils.getColumnIndex(statement, "description");
                            int authorIndex = CursorUtils.getColumnIndex(statement, "author");
                            int pubDateIndex = CursorUtils.getColumnIndex(statement, "pubDateV2");
                            int linkIndex = CursorUtils.getColumnIndex(statement, "link");
                            int feedIdIndex = CursorUtils.getColumnIndex(statement, "feedId");
                            int firstSyncedTimeIndex = CursorUtils.getColumnIndex(statement, "firstSyncedTime");
                            int primarySortTimeIndex = CursorUtils.getColumnIndex(statement, "primarySortTime");
                            int categoriesIndex = CursorUtils.getColumnIndex(statement, "categories");
                            int pinnedIndex = CursorUtils.getColumnIndex(statement, "pinned");
                            int bookmarkedIndex = CursorUtils.getColumnIndex(statement, "bookmarked");
                            int isReadIndex = CursorUtils.getColumnIndex(statement, "isRead");
                            // Only the first row is read. With no row the result is null.
                            if (statement.step()) {
                                String text = statement.getText(uuidIndex);
                                String text2 = statement.getText(guidIndex);
                                String text3 = statement.getText(titleIndex);
                                String text4 = statement.getText(plainTitleIndex);
                                String imageUrl = statement.isNull(imageUrlIndex) ? null : statement.getText(imageUrlIndex);
                                String enclosureLink = statement.isNull(enclosureLinkIndex) ? null : statement.getText(enclosureLinkIndex);
                                String plainSnippet = statement.getText(plainSnippetIndex);
                                String description = statement.getText(descriptionIndex);
                                String author = statement.isNull(authorIndex) ? null : statement.getText(authorIndex);
                                long pubDate = statement.getLong(pubDateIndex);
                                String link = statement.isNull(linkIndex) ? null : statement.getText(linkIndex);
                                long feedId = statement.getLong(feedIdIndex);
                                Long firstSynced = statement.isNull(firstSyncedTimeIndex) ? null : Long.valueOf(statement.getLong(firstSyncedTimeIndex));
                                Converters converters = feedRepository.converters;
                                TimeInstant firstSyncedTime = Converters.fromLong(firstSynced);
                                // A null stored time cannot become a non-null field, so reading it
                                // throws instead of building a partial article.
                                if (firstSyncedTime == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                                }
                                TimeInstant primarySortTime = Converters.fromLong(statement.isNull(primarySortTimeIndex) ? null : Long.valueOf(statement.getLong(primarySortTimeIndex)));
                                if (primarySortTime == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                                }
                                ArrayList categories = Converters.fromJson(statement.getText(categoriesIndex));
                                // Boolean columns are stored as integers, and any non-zero value
                                // reads as true.
                                boolean pinned = (int) statement.getLong(pinnedIndex) != 0;
                                boolean bookmarked = (int) statement.getLong(bookmarkedIndex) != 0;
                                boolean isRead = (int) statement.getLong(isReadIndex) != 0;
                                article = new Article(text, text2, text3, text4, imageUrl, enclosureLink, plainSnippet, description, author, pubDate, link, feedId, firstSyncedTime, primarySortTime, categories, pinned, bookmarked, isRead);
                            } else {
                                article = null;
                            }
                        } finally {
                            statement.close();
                        }
                        return article;
                    }
                case 22:
                    {
                        String searchStringFromTagWOSpaces = (String) this.first;
                        FeedQuery feedQuery = (FeedQuery) this.second;
                        DbConnection connection = (DbConnection) o;
                        // The tag column is wrapped in commas so that a pattern like "%,tech,%"
                        // matches the stored tag "news,tech" as a whole item but not "technology".
                        SqlStatement statement = connection.prepare("SELECT * FROM feeds WHERE ',' || tag || ',' LIKE ?");
                        ArrayList feeds;
                        try {
                            statement.bindString(1, searchStringFromTagWOSpaces);
                            int idIndex = CursorUtils.getColumnIndex(statement, "id");
                            int titleIndex = CursorUtils.getColumnIndex(statement, "title");
                            int descriptionIndex = CursorUtils.getColumnIndex(statement, "description");
                            int urlIndex = CursorUtils.getColumnIndex(statement, "url");
                            int feedImageIndex = CursorUtils.getColumnIndex(statement, "feedImage");
                            int lastSyncIndex = CursorUtils.getColumnIndex(statement, "lastSync");
                            int alternateIdIndex = CursorUtils.getColumnIndex(statement, "alternateId");
                            int fullTextByDefaultIndex = CursorUtils.getColumnIndex(statement, "fullTextByDefault");
                            int tagIndex = CursorUtils.getColumnIndex(statement, "tag");
                            int currentlySyncingIndex = CursorUtils.getColumnIndex(statement, "currentlySyncing");
                            int isEnabledIndex = CursorUtils.getColumnIndex(statement, "isEnabled");
                            int sourceTypeIndex = CursorUtils.getColumnIndex(statement, "sourceType");
                            int requireLinkIndex = CursorUtils.getColumnIndex(statement, "requireLink");
                            int requireImageIndex = CursorUtils.getColumnIndex(statement, "requireImage");
                            int excludeRepliesIndex = CursorUtils.getColumnIndex(statement, "excludeReplies");
                            feeds = new ArrayList<>();
                            while (statement.step()) {
                                long id = statement.getLong(idIndex);
                                String title = statement.getText(titleIndex);
                                String description = statement.getText(descriptionIndex);
                                String urlText = statement.isNull(urlIndex) ? null : statement.getText(urlIndex);
                                Converters converters = feedQuery.converters;
                                URL url = Converters.toUrl(urlText);
                                // The url, feedImage and lastSync columns must convert to non-null
                                // values. One bad row throws and discards the feeds read so far.
                                if (url == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.net.URL', but it was NULL.");
                                }
                                URL feedImage = Converters.toUrl(statement.isNull(feedImageIndex) ? null : statement.getText(feedImageIndex));
                                if (feedImage == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.net.URL', but it was NULL.");
                                }
                                TimeInstant lastSync = Converters.fromLong(statement.isNull(lastSyncIndex) ? null : Long.valueOf(statement.getLong(lastSyncIndex)));
                                if (lastSync == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                                }
                                boolean alternateId = (int) statement.getLong(alternateIdIndex) != 0;
                                boolean fullTextByDefault = (int) statement.getLong(fullTextByDefaultIndex) != 0;
                                String tag = statement.getText(tagIndex);
                                boolean currentlySyncing = (int) statement.getLong(currentlySyncingIndex) != 0;
                                boolean isEnabled = (int) statement.getLong(isEnabledIndex) != 0;
                                String sourceType = statement.getText(sourceTypeIndex);
                                boolean requireLink = (int) statement.getLong(requireLinkIndex) != 0;
                                boolean requireImage = (int) statement.getLong(requireImageIndex) != 0;
                                boolean excludeReplies = (int) statement.getLong(excludeRepliesIndex) != 0;
                                feeds.add(new Feed(id, title, description, url, feedImage, lastSync, alternateId, fullTextByDefault, tag, currentlySyncing, isEnabled, sourceType, requireLink, requireImage, excludeReplies));
                            }
                        } finally {
                            statement.close();
                        }
                        return feeds;
                    }
                case 23:
                    {
                        ArrayList tags = (ArrayList) this.first;
                        String item = (String) this.second;
                        // true adds the item and false removes one occurrence of it. Adding the
                        // same item twice leaves a duplicate.
                        if ((Boolean) o) {
                            tags.add(item);
                        } else {
                            tags.remove(item);
                        }
                        return UnitValue.INSTANCE;
                    }
                case 27:
                    {
                        Counter startCounter = (Counter) this.first;
                        Counter endCounter = (Counter) this.second;
                        Subscription subscription = (Subscription) o;
                        // -1 marks an unset start, so the start is taken only on the first call.
                        // The end is updated on every call and stored one past the current end, so
                        // it is exclusive.
                        if (startCounter.index == -1) {
                            startCounter.index = subscription.current().start;
                        }
                        endCounter.index = subscription.current().end + 1;
                        return "";
                    }
                case 28:
                    {
                        FlowStream stream = (FlowStream) this.first;
                        ObjFunction content = (ObjFunction) this.second;
                        CompositionState composition = (CompositionState) o;
                        FeedContentComposable feedContent = new FeedContentComposable(composition, content, (byte) 11);
                        FlowStream.launch$default(stream, null, new ComposableBlock(867437421, true, feedContent), 3);
                        return UnitValue.INSTANCE;
                    }
                default:
                    throw new IllegalStateException("tag " + tag);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the original throwable is thrown unchanged.
        // The declared return value is never produced. It only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
