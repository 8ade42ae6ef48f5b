package com.eltato.feeder.ui.sources

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.eltato.feeder.R
import com.eltato.feeder.data.content.FeedPreferences
import com.eltato.feeder.ui.compose.icon.Phosphor
import com.eltato.feeder.ui.compose.icon.phosphor.DotsThreeVertical
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import unnamed.BackupFile
import unnamed.ContentUriLoader
import unnamed.EqState
import unnamed.FeedRepository2
import unnamed.StateHolder

/** The file-name time stamp: ISO date, 'T', hour_minute_second. */
private val STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH_mm_ss")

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

/** The Sources screen's top-bar menu: export and import of the OPML feed list and the backup. */
@Composable
fun SourcesActions() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var open by remember { mutableStateOf(false) }
    val exportOpmlLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/x-opml")) { uri ->
        if (uri != null) scope.launch { exportOpml(context, uri) }
    }
    val exportBackupLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        if (uri != null) scope.launch { exportBackup(context, uri) }
    }
    val importLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) scope.launch { importDocument(context, uri) }
    }
    Column {
        IconButton(onClick = { open = true }) { Icon(Phosphor.DotsThreeVertical, contentDescription = null) }
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            DropdownMenuItem(text = { Text(stringResource(R.string.export_opml)) }, onClick = {
                open = false
                exportOpmlLauncher.launch("neofeed-" + LocalDateTime.now().format(STAMP) + ".opml")
            })
            DropdownMenuItem(text = { Text(stringResource(R.string.import_opml)) }, onClick = {
                open = false
                importLauncher.launch(arrayOf("*/*"))
            })
            DropdownMenuItem(text = { Text(stringResource(R.string.export_backup)) }, onClick = {
                open = false
                exportBackupLauncher.launch("neofeed-backup-" + LocalDateTime.now().format(STAMP) + ".json")
            })
            DropdownMenuItem(text = { Text(stringResource(R.string.import_backup)) }, onClick = {
                open = false
                importLauncher.launch(arrayOf("*/*"))
            })
        }
    }
}
