/*
 * Reads and writes articles and feeds through a Room database. Suspend methods hand a block to
 * performSuspending: lookups run read-only outside a transaction, and changes run in a write
 * transaction. getBookmarks and getArticles return Flows that Room reruns when the Article or
 * Feeds table changes. saveArticles drives its own resumable frame, SaveArticlesContinuation,
 * through numbered labels and stores every live value in the frame before each call that may
 * suspend. fetchFeeds fills a map keyed by feed id with Feed rows, splitting large id sets into
 * batches.
 */
package unnamed

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.eltato.feeder.data.db.Converters
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
class FeedRepository(@JvmField val database: RoomDatabase) {
	@JvmField val converters = Converters()

	/**
	 * Write adapters built with this repository; the upsert combines a further writer and inserter
	 * of other kinds.
	 */
	@JvmField val inserter = ArticleWriter(1, this)
	@JvmField val articleUpdater = ArticleInserter(0, this)

	@JvmField val articleUpsert = ArticleUpsert(ArticleWriter(2, this), ArticleInserter(1, this))

	companion object {
		/**
		 * Entries whose article already has a uuid are written in one transaction and then passed to
		 * [callback]; the others get a new uuid, are inserted one by one and then passed to [callback].
		 */
		@JvmStatic
		fun saveArticles(
			repository: FeedRepository,
			articles: List<*>,
			callback: Function3<Any?, Any?, Any?, Any?>,
			continuation: Continuation<Any?>?
		): Any? {
			var owner = repository
			val frame: SaveArticlesContinuation
			// A resumed call reuses its frame, a fresh call gets a new one
			if (continuation is SaveArticlesContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
				// Clearing the flag bit leaves the plain label: Int.MIN_VALUE + 2 becomes 2.
				continuation.label = continuation.label - Int.MIN_VALUE
				frame = continuation
			} else {
				frame = SaveArticlesContinuation(repository, continuation)
			}
			val result = frame.result
			val label = frame.label
			val suspended = COROUTINE_SUSPENDED
			val renamedIterator: Iterator<*>
			val callbackFn: Function3<Any?, Any?, Any?, Any?>
			val renamed: List<*>?

			when (label) {
				0, 1, 2 -> {
					val pendingIterator: Iterator<*>
					val fresh: List<*>
					if (label == 0) {
						ResultChecks.throwOnFailure(result)
						val existing = ArrayList<Any?>()
						val missingUuid = ArrayList<Any?>()
						// Each entry must be a Pair of an Article and a String, or the casts
						// throw; the order within each group is kept.
						for (entry in articles) {
							if (((entry as Pair<*, *>).first as Article).uuid.length > 0) {
								existing.add(entry)
								continue
							}
							missingUuid.add(entry)
						}
						val existingArticles = ArrayList<Any?>(existing.size)
						val iterator = existing.iterator()
						while (iterator.hasNext()) {
							existingArticles.add((iterator.next() as Pair<*, *>).first as Article?)
						}
						frame.repository = repository
						callbackFn = callback
						frame.callback = callback
						frame.existing = existing
						frame.fresh = missingUuid
						frame.label = 1
						// The articles that have a uuid are written in one write transaction by
						// the same CapturingFunction kind that update uses; callbacks start only
						// after it.
						if (DbUtil.performSuspending(frame, repository.database, false, true, CapturingFunction(repository, existingArticles, 19)) === suspended) {
							return suspended
						}
						fresh = missingUuid
						// A fresh call whose write did not suspend goes straight on to the
						// callbacks.
						pendingIterator = existing.iterator()
					} else if (label == 1) {
						fresh = frame.fresh
						val existing = frame.existing
						callbackFn = frame.callback
						owner = frame.repository
						ResultChecks.throwOnFailure(result)
						pendingIterator = existing.iterator()
					} else {
						pendingIterator = frame.pendingIterator
						fresh = frame.fresh
						callbackFn = frame.callback
						owner = frame.repository
						ResultChecks.throwOnFailure(result)
					}

					// Every value still needed is stored before each callback, so a suspension
					// resumes at label 2 with the same iterator; the list of existing entries is
					// dropped.
					while (pendingIterator.hasNext()) {
						val entry = pendingIterator.next() as Pair<*, *>
						val article = entry.first as Article?
						val link = entry.second as String?
						frame.repository = owner
						frame.callback = callbackFn
						frame.existing = null
						frame.fresh = fresh
						frame.renamed = null
						frame.pendingIterator = pendingIterator
						frame.renamedIterator = null
						frame.label = 2
						if (callbackFn.invoke(article, link, frame) === suspended) {
							return suspended
						}
					}

					// Entries without a uuid are handled only after every callback for the others
					// has run. Each gets a random UUID string through copy, which keeps its other
					// fields; a null article throws here.
					val copies = ArrayList<Any?>(fresh.size)
					renamed = copies
					for (item in fresh) {
						val entry = item as Pair<*, *>
						val article = entry.first as Article?
						val link = entry.second as String?
						val uuid = UUID.randomUUID().toString()
						val copy = article!!.copy(uuid = uuid)
						copies.add(Pair(copy, link))
					}
					renamedIterator = copies.iterator()
				}

				3, 4 -> {
					// Label 4 only continues the loop; label 3 still owes the callback for the
					// entry whose insert just finished, read back from the frame.
					if (label == 4) {
						renamedIterator = frame.renamedIterator
						renamed = frame.renamed
						callbackFn = frame.callback
						owner = frame.repository
						ResultChecks.throwOnFailure(result)
					} else {
						val link = frame.link
						val article = frame.article
						renamedIterator = frame.renamedIterator
						renamed = frame.renamed
						callbackFn = frame.callback
						owner = frame.repository
						ResultChecks.throwOnFailure(result)
						frame.repository = owner
						frame.callback = callbackFn
						frame.existing = null
						frame.fresh = null
						frame.renamed = renamed
						frame.pendingIterator = null
						frame.renamedIterator = renamedIterator
						frame.article = null
						frame.link = null
						frame.label = 4
						if (callbackFn.invoke(article, link, frame) === suspended) {
							return suspended
						}
					}
				}

				else -> {
					throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
			}

			// Each remaining entry is inserted in its own write transaction and then passed to the
			// callback; Unit is returned once the iterator is empty. A suspended insert leaves the
			// loop and resumes at label 3, a suspended callback at label 4.
			do {
				if (!renamedIterator.hasNext()) {
					return Unit
				}
				val entry = renamedIterator.next() as Pair<*, *>
				val article = entry.first as Article?
				val link = entry.second as String?
				frame.repository = owner
				frame.callback = callbackFn
				frame.existing = null
				frame.fresh = null
				frame.renamed = renamed
				frame.pendingIterator = null
				frame.renamedIterator = renamedIterator
				// The article and link are kept only across the insert, because its resume still
				// has to pass them to the callback.
				frame.article = article
				frame.link = link
				frame.label = 3
				if (DbUtil.performSuspending(frame, owner.database, false, true, CapturingFunction(owner, article, 15)) === suspended) {
					break
				}
				frame.repository = owner
				frame.callback = callbackFn
				frame.existing = null
				frame.fresh = null
				frame.renamed = renamed
				frame.pendingIterator = null
				frame.renamedIterator = renamedIterator
				frame.article = null
				frame.link = null
				frame.label = 4
			} while (callbackFn.invoke(article, link, frame) !== suspended)
			return suspended
		}
	}

	/**
	 * Keys that match no row keep their old value.
	 */
	fun fetchFeeds(connection: SQLiteConnection, feeds: LongSparseArray<Any?>) {
		if (feeds.size() == 0)
			return
		val total = feeds.size()
		// Look the ids up in batches of 999
		if (total > 999) {
			val batch = LongSparseArray<Any?>(999)
			val count = feeds.size()
			var position = 0
			var batchSize = 0
			while (position < count) {
				batch.put(feeds.keyAt(position), null)
				position++
				if (++batchSize == 999) {
					fetchFeeds(connection, batch)
					val fetched = batch.size()
					for (index in 0 until fetched) {
						feeds.put(batch.keyAt(index), batch.valueAt(index))
					}
					// The batch map is reused, so it is emptied before the next keys.
					batch.clear()
					batchSize = 0
				}
			}
			// Sends the last, partial batch.
			if (batchSize > 0) {
				fetchFeeds(connection, batch)
				val fetched = batch.size()
				for (index in 0 until fetched) {
					feeds.put(batch.keyAt(index), batch.valueAt(index))
				}
			}
			return
		}

		val builder = StringBuilder()
		builder.append("SELECT `id`,`title`,`description`,`url`,`feedImage`,`lastSync`,`alternateId`,`fullTextByDefault`,`tag`,`currentlySyncing`,`isEnabled`,`sourceType`,`requireLink`,`requireImage`,`excludeReplies` FROM `Feeds` WHERE `id` IN (")
		// One placeholder per key, bound in key order; SQLite parameter indexes start at 1.
		appendPlaceholders(builder, feeds.size())
		val query = connection.prepare(builder.append(")").toString())
		val size = feeds.size()
		var argIndex = 1
		for (index in 0 until size) {
			query.bindLong(argIndex, feeds.keyAt(index))
			argIndex++
		}
		try {
			val idColumn = getColumnIndex(query, "id")
			// Without an id column nothing is filled; the finally block still closes the
			// statement.
			if (idColumn == -1)
				return

			while (query.step()) {
				val id = query.getLong(idColumn)
				// Only ids that were asked for are stored, and columns are read by position in the
				// order of the SELECT list.
				if (feeds.containsKey(id)) {
					val feedId = query.getLong(0)
					val title = query.getText(1)
					val description = query.getText(2)
					// The url, image and last-sync columns must convert to non-null values, or
					// error throws an IllegalStateException.
					val url = Converters.toUrl(if (query.isNull(3)) null else query.getText(3)) ?: error("Expected NON-NULL 'java.net.URL', but it was NULL.")
					val feedImage = Converters.toUrl(if (query.isNull(4)) null else query.getText(4)) ?: error("Expected NON-NULL 'java.net.URL', but it was NULL.")
					val lastSync = Converters.fromLong(if (query.isNull(5)) null else query.getLong(5)) ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
					// Flags are stored as integers; any nonzero value reads as true.
					val alternateId = query.getLong(6).toInt() != 0
					val fullTextByDefault = query.getLong(7).toInt() != 0
					val tag = query.getText(8)
					val currentlySyncing = query.getLong(9).toInt() != 0
					val isEnabled = query.getLong(10).toInt() != 0
					val sourceType = query.getText(11)
					val requireLink = query.getLong(12).toInt() != 0
					val requireImage = query.getLong(13).toInt() != 0
					val excludeReplies = query.getLong(14).toInt() != 0

					feeds.put(
						id,
						Feed(
							feedId,
							title,
							description,
							url,
							feedImage,
							lastSync,
							alternateId,
							fullTextByDefault,
							tag,
							currentlySyncing,
							isEnabled,
							sourceType,
							requireLink,
							requireImage,
							excludeReplies,
						)
					)
				}
			}
		} finally {
			query.close()
		}
	}

	fun deleteArticles(uuids: List<*>, continuation: Continuation<Any?>): Any? {
		val builder = StringBuilder()
		// One placeholder per uuid; the delete runs in a write transaction.
		builder.append("\n        DELETE FROM Article WHERE uuid IN (")
		appendPlaceholders(builder, uuids.size)
		val sql = builder
			.append(")")
			.append("\n")
			.append("        ")
			.toString()
		val block = StatementBlock(sql, uuids)
		return DbUtil.performSuspending(continuation, database, false, true, block)
	}

	/**
	 * Stores [article] through the upsert; where its feed already holds an article with its guid,
	 * that one is kept, bookmarked again when [article] is.
	 */
	suspend fun insert(article: Article) {
		// The lookup and the write are two separate database calls, not one transaction; the
		// chosen row is written as a one-element array.
		val row = findArticle(article.guid, article.feedId)?.let { it.copy(bookmarked = it.bookmarked || article.bookmarked) } ?: article
		performSuspending(database, false, true, CapturingFunction(this, arrayOf(row), 20) as (SQLiteConnection) -> Unit)
	}

	suspend fun update(articles: List<Article>): Int {
		// Runs the same write block that saveArticles uses for entries with a uuid, on a copy of
		// the list; the Int comes from that block.
		return performSuspending(database, false, true, CapturingFunction(this, ArrayList(articles), 19) as (SQLiteConnection) -> Int)
	}

	/**
	 * Stores the bookmark of [article]; for an article of a Nextcloud News or Miniflux feed the star
	 * or unstar also goes to its account (queueAccountAction).
	 */
	suspend fun bookmark(article: Article, bookmarked: Boolean) {
		// The stored row is a copy with the new flag, but the account action gets the article as
		// passed in, with its old flag.
		update(listOf(article.copy(bookmarked = bookmarked)))
		queueAccountAction(listOf(article), if (bookmarked) "star" else "unstar")
	}

	/** The article of the feed with this guid, or null. */
	suspend fun findArticle(guid: String, feedId: Long): Article? {
		// Read-only lookup, outside a transaction.
		return performSuspending(database, true, false, LambdaDispatcher(guid, feedId, this, 15) as (SQLiteConnection) -> Article?)
	}

	suspend fun getArticle(uuid: String): Article? {
		return performSuspending(database, true, false, CapturingFunction(uuid, this, 21) as (SQLiteConnection) -> Article?)
	}

	/** The uuids of the ArticleIdWithLink view: the articles of feeds with full text by default, and the bookmarked ones. */
	suspend fun getFullTextArticleIds(): List<String> = performSuspending(database, true, false) { connection ->
		connection.prepare("SELECT uuid FROM ArticleIdWithLink").use { buildList { while (it.step()) add(it.getText(0)) } }
	}

	/** Bookmarked articles of enabled feeds with their feed, pinned first, newest first. */
	fun getBookmarks(): Flow<List<ArticleWithFeed>> {
		// The flow is bound to the Article and Feeds tables, so a write to either reruns the
		// loader.
		return createFlow(database, true, arrayOf("Article", "Feeds"), ArticleListLoader(this, 0) as (SQLiteConnection) -> List<ArticleWithFeed>)
	}

	/** Articles of enabled feeds with their feed. */
	fun getArticles(): Flow<List<ArticleWithFeed>> {
		return createFlow(database, true, arrayOf("Article", "Feeds"), ArticleListLoader(this, 1) as (SQLiteConnection) -> List<ArticleWithFeed>)
	}

	/** Articles of enabled feeds. */
	suspend fun getEnabledArticles(): List<Article> {
		return performSuspending(database, true, false, ArticleListLoader(this, 2) as (SQLiteConnection) -> List<Article>)
	}
}
