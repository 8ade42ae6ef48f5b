package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.eltato.feeder.data.content.FeedPreferences
import java.net.URL
import kotlinx.coroutines.flow.first
import org.json.JSONArray
import org.json.JSONObject

/**
 * The backup of the Sources screen: the feeds with their settings and the settings store's
 * values, as JSON; and the import of a picked file, a backup or an OPML feed list.
 */
object BackupFile {

    /** The backup's content: "feeds" (one map per feed) and "settings" (key to typed value). */
    suspend fun collect(feeds: List<Feed>, prefs: FeedPreferences): Map<String, Any?> {
        val settings = LinkedHashMap<String, Any?>()
        for ((key, value) in prefs.dataStore.data.first().asMap()) {
            settings[key.name] = mapOf("type" to typeOf(value), "value" to if (value is Set<*>) value.toList() else value)
        }
        return mapOf("feeds" to feeds.map { feedMap(it) }, "settings" to settings)
    }

    private fun typeOf(value: Any): String = when (value) {
        is Boolean -> "boolean"
        is Int -> "int"
        is Long -> "long"
        is Float -> "float"
        is Double -> "double"
        is Set<*> -> "stringSet"
        else -> "string"
    }

    private fun feedMap(feed: Feed): Map<String, Any?> = linkedMapOf(
        "title" to feed.title, "url" to feed.url.toString(), "tag" to feed.tag, "isEnabled" to feed.isEnabled,
        "fullTextByDefault" to feed.fullTextByDefault, "sourceType" to feed.sourceType,
        "requireLink" to feed.requireLink, "requireImage" to feed.requireImage, "excludeReplies" to feed.excludeReplies,
    )

    fun toJson(backup: Map<String, Any?>): String = (JSONObject.wrap(backup) as JSONObject).toString(2)

    /** What an imported file holds: feeds, and the settings of a backup (empty for OPML). */
    class Imported(val feeds: List<Feed>, val settings: JSONObject?)

    /** Reads a backup or an OPML text; throws [IllegalArgumentException] for anything else. */
    fun parse(text: String): Imported {
        val trimmed = text.trimStart()
        if (trimmed.startsWith("{")) {
            val json = try { JSONObject(trimmed) } catch (e: Exception) { throw IllegalArgumentException("Not a backup", e) }
            val list = json.optJSONArray("feeds") ?: throw IllegalArgumentException("A backup without feeds")
            val feeds = (0 until list.length()).map { i ->
                val f = list.getJSONObject(i)
                Feed(
                    title = f.optString("title"), url = URL(f.getString("url")), tag = f.optString("tag"),
                    isEnabled = f.optBoolean("isEnabled", true), fullTextByDefault = f.optBoolean("fullTextByDefault"),
                    sourceType = f.optString("sourceType", "rss"), requireLink = f.optBoolean("requireLink"),
                    requireImage = f.optBoolean("requireImage"), excludeReplies = f.optBoolean("excludeReplies"),
                )
            }
            return Imported(feeds, json.optJSONObject("settings"))
        }
        return Imported(OpmlDocument.parse(text), null)
    }

    /**
     * Adds the imported feeds (those whose address is not known yet) and, for a backup, writes
     * its settings back; returns the number of feeds added.
     */
    suspend fun restore(imported: Imported, repository: FeedRepository2, prefs: FeedPreferences): Int {
        var added = 0
        for (feed in imported.feeds) {
            if (repository.feedDao.getByUrl(feed.url.toString()) == null) {
                repository.feedDao.insert(feed)
                added++
            }
        }
        val settings = imported.settings ?: return added
        prefs.dataStore.edit { store -> for (key in settings.keys()) put(store, key, settings.getJSONObject(key)) }
        return added
    }

    private fun put(store: MutablePreferences, name: String, entry: JSONObject) {
        when (entry.getString("type")) {
            "boolean" -> store[booleanPreferencesKey(name)] = entry.getBoolean("value")
            "int" -> store[intPreferencesKey(name)] = entry.getInt("value")
            "long" -> store[longPreferencesKey(name)] = entry.getLong("value")
            "float" -> store[floatPreferencesKey(name)] = entry.getDouble("value").toFloat()
            "double" -> store[doublePreferencesKey(name)] = entry.getDouble("value")
            "stringSet" -> store[stringSetPreferencesKey(name)] = entry.getJSONArray("value").let { a -> (0 until a.length()).map { a.getString(it) }.toSet() }
            else -> store[stringPreferencesKey(name)] = entry.getString("value")
        }
    }
}
