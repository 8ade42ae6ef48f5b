package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Updates Article rows by uuid (generated update adapter): kind 0 fails on a conflict, kind 1 is
 * the update half of the upsert.
 */
class ArticleInserter(private val kind: Int, private val dao: FeedRepository) : EntityDeleteOrUpdateAdapter<Article>() {
    override fun createQuery(): String =
        (if (kind == 0) "UPDATE OR ABORT" else "UPDATE") +
            " `Article` SET `uuid` = ?,`guid` = ?,`title` = ?,`plainTitle` = ?,`imageUrl` = ?,`enclosureLink` = ?,`plainSnippet` = ?,`description` = ?,`author` = ?,`pubDateV2` = ?,`link` = ?,`feedId` = ?,`firstSyncedTime` = ?,`primarySortTime` = ?,`categories` = ?,`pinned` = ?,`bookmarked` = ?,`isRead` = ? WHERE `uuid` = ?"

    public override fun bind(statement: SQLiteStatement, entity: Article) {
        ArticleWriter.bindArticle(statement, entity)
        statement.bindText(19, entity.uuid)
    }
}
