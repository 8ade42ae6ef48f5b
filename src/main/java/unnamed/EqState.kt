package unnamed

/**
 * What the Sources screen exports: [entries], the feeds (OPML, ContentUriLoader mode 0), and
 * [entryMap], the backup: the feeds with their settings and the settings store's values (mode 1).
 */
data class EqState(val entries: List<Feed>, val entryMap: Map<String, Any?>)
