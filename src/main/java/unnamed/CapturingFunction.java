/*
 * Implements one Kotlin one-argument function whose behaviour is chosen by a byte tag, with two
 * captured values as its context. Each branch casts first, second and the argument to the types
 * that branch expects. Most branches do database work on the SQLiteConnection passed in:
 * inserting, batch-updating or upserting articles, reading one article by uuid, and listing feeds
 * whose tag list matches a pattern. The other branches apply a captured two-argument function, add
 * or remove a string in a list, or record the span of regex matches in two shared counters. Any
 * throwable from a branch is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.database.SQLException;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.eltato.feeder.data.db.Converters;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import kotlin.time.Instant;

/**
 * A tag that does not match the types stored in first and second fails with a ClassCastException
 * inside invoke, so whoever builds an instance must pair them correctly.
 */
public final class CapturingFunction implements Function1 {
    /**
     * Selects the branch in invoke; a value with no case reaches the default branch and throws
     * IllegalStateException.
     */
    public final byte tag;
    /**
     * The meaning of first and second depends on the tag; for example, under tag 21 first is the
     * uuid string and second is the repository, while under tag 15 the order is reversed.
     */
    public final Object first;
    public final Object second;

    /**
     * The parameter order (first, second, tag) differs from the field order, so check argument
     * positions when adding a creation site.
     */
    public CapturingFunction(Object first, Object second, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    /**
     * Returns Unit.INSTANCE for branches that only cause side effects. Otherwise it returns the
     * branch's value: a boxed row count, an Article or null, a list of feeds, the mapper's result,
     * or an empty string.
     */
    @Override
    public final Object invoke(Object o) {
        // The outer try exists only to send every throwable through sneakyThrow, so checked
        // exceptions can leave a Function1.invoke that declares none.
        try {
            switch (this.tag) {
                // Library cases 0, 1, 3-14, 16, 18, 24-26 and the old default (with resolveTypeface) moved,
                // unchanged, to CapturingFunctionLibraryParts.java, which is kept out of the build;
                // app cases 2 and 28, which nothing creates, are in CapturingFunctionLaterParts.java.
                case 15:
                    {
                        // The second value is the article to insert, and the argument supplies the
                        // connection, so one instance inserts one captured article on whichever
                        // connection runs it.
                        FeedRepository receiver = (FeedRepository) this.first;
                        Article event = (Article) this.second;
                        SQLiteConnection connection = (SQLiteConnection) o;
                        // No result is returned, so success is only signalled by the absence of an
                        // exception.
                        receiver.inserter.insert(connection, event);
                        return Unit.INSTANCE;
                    }
                case 17:
                    {
                        // Partially applies a two-argument function: the captured request becomes
                        // the first argument and the invocation argument becomes the second.
                        Function2 mapper = (Function2) this.first;
                        Object request = this.second;
                        return mapper.invoke(request, o);
                    }
                case 19:
                    {
                        FeedRepository feedRepository = (FeedRepository) this.first;
                        ArrayList articles = (ArrayList) this.second;
                        SQLiteConnection connection = (SQLiteConnection) o;
                        // The update statement binds all eighteen columns and then the uuid again
                        // for the WHERE clause, so each article must carry the uuid of an existing
                        // row to change anything.
                        ArticleInserter updater = feedRepository.articleUpdater;
                        // The statement is prepared once and reused for every article, so reset
                        // after each step is required before binding the next one.
                        SQLiteStatement statement = connection.prepare("UPDATE OR ABORT `Article` SET `uuid` = ?,`guid` = ?,`title` = ?,`plainTitle` = ?,`imageUrl` = ?,`enclosureLink` = ?,`plainSnippet` = ?,`description` = ?,`author` = ?,`pubDateV2` = ?,`link` = ?,`feedId` = ?,`firstSyncedTime` = ?,`primarySortTime` = ?,`categories` = ?,`pinned` = ?,`bookmarked` = ?,`isRead` = ? WHERE `uuid` = ?");
                        int changed;
                        try {
                            Iterator iterator = articles.iterator();
                            // The count starts at zero, so an empty list yields 0 without touching
                            // the database beyond preparing the statement.
                            changed = 0;
                            while (iterator.hasNext()) {
                                Object article = iterator.next();
                                // Null list elements are skipped and add nothing to the count.
                                if (article != null) {
                                    updater.bind(statement, (Article) article);
                                    statement.step();
                                    statement.reset();
                                    // After each single-row update, the connection's changed-row
                                    // count is added to the total. For example, three articles
                                    // where only two uuids exist give 1 + 1 + 0 = 2.
                                    changed += SQLiteConnectionUtil.getTotalChangedRows(connection);
                                }
                            }
                        } catch (Throwable e) {
                            // Rethrowing inside try/finally closes the statement with the original
                            // exception passed in, so a failure while closing is attached to it as
                            // suppressed instead of replacing it.
                            try {
                                throw e;
                            } finally {
                                AutoCloseableKt.closeFinally(statement, e);
                            }
                        }
                        // On the normal path the statement is closed with no pending exception
                        // before the total is returned as a boxed Integer.
                        AutoCloseableKt.closeFinally(statement, null);
                        return changed;
                    }
                case 20:
                    {
                        FeedRepository feedRepository = (FeedRepository) this.first;
                        Article[] articles = (Article[]) this.second;
                        SQLiteConnection connection = (SQLiteConnection) o;
                        // The upsert holds an inserter and an updater, which are tried in that
                        // order for each article, one article at a time.
                        ArticleUpsert upsert = feedRepository.articleUpsert;
                        for (Article article : articles) {
                            // An insert failure for one article does not stop the loop unless it
                            // is rethrown below; each article either inserts, falls back to an
                            // update, or aborts the whole call.
                            try {
                                ((ArticleWriter) upsert.inserter).insert(connection, article);
                            } catch (SQLException e) {
                                // A SQLException without a message is rethrown, because the
                                // fallback decision depends only on the message text.
                                String message = e.getMessage();
                                if (message == null) {
                                    throw e;
                                }
                                // Fall back to an update only on unique-constraint conflicts
                                if (!StringsKt.contains(message, "unique", true) && !StringsKt.contains(message, "2067", false)
                                        && !StringsKt.contains(message, "1555", false)) {
                                    // The update fallback runs only when the message contains
                                    // "unique" in any letter case, or one of the two digit strings
                                    // checked case-sensitively. For example, "UNIQUE constraint
                                    // failed: Article.uuid" triggers an update, while any other
                                    // message is rethrown.
                                    throw e;
                                }
                                ((ArticleInserter) upsert.updater).handle(connection, article);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 21:
                    {
                        String uuid = (String) this.first;
                        FeedRepository feedRepository = (FeedRepository) this.second;
                        SQLiteConnection connection = (SQLiteConnection) o;
                        // IS compares like = but also treats two NULLs as equal, so the query
                        // behaves the same if the bound uuid is null.
                        SQLiteStatement statement = connection.prepare("SELECT * FROM Article WHERE uuid IS ?");
                        Article article;
                        try {
                            statement.bindText(1, uuid);
                            // Column positions are looked up by name before stepping; a missing
                            // column throws at this point, even when no row matches.
                            int uuidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uuid");
                            int guidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "guid");
                            int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                            int plainTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "plainTitle");
                            int imageUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imageUrl");
                            int enclosureLinkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "enclosureLink");
                            int plainSnippetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "plainSnippet");
                            int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                            int authorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "author");
                            int pubDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pubDateV2");
                            int linkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "link");
                            int feedIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "feedId");
                            int firstSyncedTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "firstSyncedTime");
                            int primarySortTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "primarySortTime");
                            int categoriesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "categories");
                            int pinnedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pinned");
                            int bookmarkedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookmarked");
                            int isReadIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isRead");
                            // Only the first row is read, and a query that matches nothing returns
                            // null instead of throwing.
                            if (statement.step()) {
                                String rowUuid = statement.getText(uuidIndex);
                                String guid = statement.getText(guidIndex);
                                String title = statement.getText(titleIndex);
                                String plainTitle = statement.getText(plainTitleIndex);
                                // Nullable columns are checked with isNull before reading. The
                                // other text columns are read directly and are expected to hold
                                // values.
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
                                // The stored epoch value passes through the repository's
                                // converters. If a null column makes the conversion return null,
                                // the read fails with IllegalStateException instead of building an
                                // Article with a missing time.
                                Instant firstSyncedTime = Converters.fromLong(firstSynced);
                                if (firstSyncedTime == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                                }
                                Instant primarySortTime = Converters.fromLong(statement.isNull(primarySortTimeIndex) ? null : Long.valueOf(statement.getLong(primarySortTimeIndex)));
                                if (primarySortTime == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                                }
                                // Categories are stored as JSON text and decoded into a list here.
                                ArrayList categories = Converters.fromJson(statement.getText(categoriesIndex));
                                // Integer flags become booleans by comparing with zero, so a
                                // stored 1 reads as true and a stored 0 as false.
                                boolean pinned = (int) statement.getLong(pinnedIndex) != 0;
                                boolean bookmarked = (int) statement.getLong(bookmarkedIndex) != 0;
                                boolean isRead = (int) statement.getLong(isReadIndex) != 0;
                                article = new Article(rowUuid, guid, title, plainTitle, imageUrl, enclosureLink, plainSnippet, description, author, pubDate, link, feedId, firstSyncedTime, primarySortTime, categories, pinned, bookmarked, isRead);
                            } else {
                                article = null;
                            }
                        } finally {
                            // The statement is closed in finally, so it is released whether a row
                            // was found, none matched, or a conversion threw.
                            statement.close();
                        }
                        return article;
                    }
                case 22:
                    {
                        String searchStringFromTagWOSpaces = (String) this.first;
                        FeedSourceDao feedQuery = (FeedSourceDao) this.second;
                        SQLiteConnection connection = (SQLiteConnection) o;
                        // Commas are added to both ends of the stored tag list so that a pattern
                        // can match a whole tag anywhere in it. For example, tag "news,tech" is
                        // compared as ",news,tech,", which the pattern "%,tech,%" matches.
                        SQLiteStatement statement = connection.prepare("SELECT * FROM feeds WHERE ',' || tag || ',' LIKE ?");
                        ArrayList feeds;
                        try {
                            // The captured string is bound as the LIKE pattern without changes, so
                            // any wildcards must already be in it.
                            statement.bindText(1, searchStringFromTagWOSpaces);
                            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                            int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                            int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                            int urlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url");
                            int feedImageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "feedImage");
                            int lastSyncIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastSync");
                            int alternateIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "alternateId");
                            int fullTextByDefaultIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fullTextByDefault");
                            int tagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tag");
                            int currentlySyncingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "currentlySyncing");
                            int isEnabledIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isEnabled");
                            int sourceTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sourceType");
                            int requireLinkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requireLink");
                            int requireImageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requireImage");
                            int excludeRepliesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "excludeReplies");
                            // The list is created before stepping, so no matching rows yields an
                            // empty list rather than null.
                            feeds = new ArrayList<>();
                            while (statement.step()) {
                                long id = statement.getLong(idIndex);
                                String title = statement.getText(titleIndex);
                                String description = statement.getText(descriptionIndex);
                                String urlText = statement.isNull(urlIndex) ? null : statement.getText(urlIndex);
                                Converters converters = feedQuery.converters;
                                // Url, feed image and last sync must all convert to non-null
                                // values. A row where any of them is null aborts the whole query
                                // with IllegalStateException, and feeds collected so far are
                                // discarded.
                                URL url = Converters.toUrl(urlText);
                                if (url == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.net.URL', but it was NULL.");
                                }
                                URL feedImage = Converters.toUrl(statement.isNull(feedImageIndex) ? null : statement.getText(feedImageIndex));
                                if (feedImage == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.net.URL', but it was NULL.");
                                }
                                Instant lastSync = Converters.fromLong(statement.isNull(lastSyncIndex) ? null : Long.valueOf(statement.getLong(lastSyncIndex)));
                                if (lastSync == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                                }
                                // Each flag column uses the same nonzero-means-true rule as the
                                // article flags.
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
                        // The argument is a Boolean checkbox-style state: true appends the
                        // captured item and false removes it.
                        if ((Boolean) o) {
                            // Adding does not check for an existing entry, so repeated true calls
                            // store duplicates.
                            tags.add(item);
                        } else {
                            // ArrayList.remove(Object) removes only the first equal element and
                            // leaves the list unchanged if the item is absent.
                            tags.remove(item);
                        }
                        return Unit.INSTANCE;
                    }
                case 27:
                    {
                        Ref.IntRef startCounter = (Ref.IntRef) this.first;
                        Ref.IntRef endCounter = (Ref.IntRef) this.second;
                        MatchResult subscription = (MatchResult) o;
                        // -1 marks "no match seen yet", so the caller must start the start counter
                        // at -1 for the first match's start to be recorded.
                        if (startCounter.element == -1) {
                            startCounter.element = subscription.getRange().getFirst();
                        }
                        // The end counter is overwritten on every match and ends up one past the
                        // last character of the latest match. For example, matches covering 3..5
                        // and then 10..12 leave start at 3 and end at 13.
                        endCounter.element = subscription.getRange().getLast() + 1;
                        // Each match is turned into an empty string, so when this function is
                        // passed to a regex replace, the matched text is deleted while the
                        // counters record its span.
                        return "";
                    }
                default:
                    // The message includes the unknown tag value, and the outer catch rethrows it
                    // unchanged.
                    throw new IllegalStateException("tag " + tag);
            }
        } catch (Throwable thrown) {
            // The returned value is never produced because sneakyThrow always throws. Writing
            // throw here tells the compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does no check, and the original throwable, checked
        // or not, propagates as is without being wrapped.
        throw (T) thrown;
    }
}
