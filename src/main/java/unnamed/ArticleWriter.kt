/*
 * Builds the SQL text and parameter binding for inserting Article rows. ArticleInserter reuses the
 * same binder for its SET list and then binds the uuid as parameter 19 for its WHERE clause. The
 * column order in the query text and the parameter numbers in bindArticle must stay in step.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.eltato.feeder.data.db.Converters

/**
 * Writes Article rows (generated insert adapter): kind 1 inserts and fails on a conflict, kind 2
 * is the insert half of the upsert.
 */
class ArticleWriter(private val kind: Int, private val dao: FeedRepository) : EntityInsertAdapter<Article>() {
    /**
     * Any kind other than 1 gets a plain INSERT. Each column's position is its parameter number:
     * feedId is the 12th column, so it is bound to parameter 12.
     */
    override fun createQuery(): String =
        (if (kind == 1) "INSERT OR ABORT INTO" else "INSERT INTO") +
            " `Article` (`uuid`,`guid`,`title`,`plainTitle`,`imageUrl`,`enclosureLink`,`plainSnippet`,`description`,`author`,`pubDateV2`,`link`,`feedId`,`firstSyncedTime`,`primarySortTime`,`categories`,`pinned`,`bookmarked`,`isRead`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: Article) {
        bindArticle(statement, entity)
    }

    /**
     * The binder sits in the companion so ArticleInserter can call it without an insert adapter,
     * then add parameter 19.
     */
    companion object {
        /** Binds the 18 columns of the article to parameters 1 to 18. */
        @JvmStatic
        fun bindArticle(statement: SQLiteStatement, entity: Article) {
            statement.bindText(1, entity.uuid)
            statement.bindText(2, entity.guid)
            statement.bindText(3, entity.title)
            statement.bindText(4, entity.plainTitle)
            // Nullable columns bind SQL NULL explicitly, so an article with no image gets NULL in
            // parameter 5.
            val _tmpImageUrl = entity.imageUrl
            if (_tmpImageUrl == null) statement.bindNull(5) else statement.bindText(5, _tmpImageUrl)
            val _tmpEnclosureLink = entity.enclosureLink
            if (_tmpEnclosureLink == null) statement.bindNull(6) else statement.bindText(6, _tmpEnclosureLink)
            statement.bindText(7, entity.plainSnippet)
            statement.bindText(8, entity.description)
            val _tmpAuthor = entity.author
            if (_tmpAuthor == null) statement.bindNull(9) else statement.bindText(9, _tmpAuthor)
            statement.bindLong(10, entity.pubDateV2)
            val _tmpLink = entity.link
            if (_tmpLink == null) statement.bindNull(11) else statement.bindText(11, _tmpLink)
            statement.bindLong(12, entity.feedId)
            // The !! throws if the converter returns null for either Instant, and the row is not
            // written.
            statement.bindLong(13, Converters.toLong(entity.firstSyncedTime)!!)
            statement.bindLong(14, Converters.toLong(entity.primarySortTime)!!)
            // The whole category list is stored in one text column as JSON.
            statement.bindText(15, Converters.toJson(entity.categories))
            // Booleans are stored as 1 or 0, because SQLite has no boolean column type.
            statement.bindLong(16, if (entity.pinned) 1L else 0L)
            statement.bindLong(17, if (entity.bookmarked) 1L else 0L)
            statement.bindLong(18, if (entity.isRead) 1L else 0L)
        }
    }
}
