package com.eltato.feeder.ui.sources

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.eltato.feeder.R
import com.eltato.feeder.data.content.FeedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import unnamed.BackupFile
import unnamed.ContentUriLoader
import unnamed.EqState
import unnamed.FeedRepository2
import unnamed.StateHolder

private fun repository() = KoinJavaComponent.get<FeedRepository2>(FeedRepository2::class.java)
private fun prefs() = KoinJavaComponent.get<FeedPreferences>(FeedPreferences::class.java)

/** Writes the OPML feed list to the picked document. */
suspend fun exportOpml(context: Context, uri: Uri) {
    val feeds = repository().feedDao.loadAll()
    ContentUriLoader(context, uri, StateHolder(EqState(feeds, emptyMap()))).loadMode0()
}

/** Writes the backup (feeds with their settings, and the settings) to the picked document. */
suspend fun exportBackup(context: Context, uri: Uri) {
    val feeds = repository().feedDao.loadAll()
    ContentUriLoader(context, uri, StateHolder(EqState(feeds, BackupFile.collect(feeds, prefs())))).loadMode1()
}

/**
 * Imports a picked backup or OPML file; anything else shows the import error and changes
 * nothing. Returns whether the file was imported.
 */
suspend fun importDocument(context: Context, uri: Uri): Boolean {
    val imported = try {
        val text = withContext(Dispatchers.IO) {
            context.contentResolver.openInputStream(uri)!!.use { String(it.readBytes(), Charsets.UTF_8) }
        }
        BackupFile.parse(text)
    } catch (e: Exception) {
        Toast.makeText(context, R.string.failed_to_import_OPML, Toast.LENGTH_LONG).show()
        return false
    }
    BackupFile.restore(imported, repository(), prefs())
    return true
}
