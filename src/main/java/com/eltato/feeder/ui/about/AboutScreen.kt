package com.eltato.feeder.ui.about

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eltato.feeder.BuildConfig
import com.eltato.feeder.R
import com.eltato.feeder.ui.components.backArrowIcon
import com.eltato.feeder.ui.navigation.NavRoute
import unnamed.AboutItem
import unnamed.ComposeBlockDispatcher
import unnamed.ItemsLambda
import unnamed.UiUtils

/** The About page's entries, in their order. */
val aboutItems: List<AboutItem> = listOf(AboutItem.LICENSES, AboutItem.CHANGELOG, AboutItem.OPEN_SOURCE)

/** The header parts of the About page: ComposeBlockDispatcher's bodies as composable lambdas. */
internal object AboutHeader {
    /** The app name, the page's title. */
    val title = part(-1404556042, 22)
    /** The launcher icon at 72 dp. */
    val icon = part(-1404556039, 15)
    /** The app name as a headline in the primary colour. */
    val name = part(-1404556040, 17)
    /** The application id. */
    val id = part(-1404556041, 16)

    @Suppress("UNCHECKED_CAST")
    private fun part(key: Int, variant: Int): @Composable () -> Unit =
        (composableLambdaInstance(key, false, ComposeBlockDispatcher(variant.toByte())) as ComposableLambda)
            as @Composable () -> Unit
}

/**
 * The About page: the launcher icon, the app name and version, then the entries Licences,
 * Changelog and Open source; a tap opens the entry's route. The back arrow returns.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutScreen(backStack: MutableList<Any>) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = AboutHeader.title,
                navigationIcon = {
                    IconButton(onClick = { backStack.removeLastOrNull() }, content = backArrowIcon)
                },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            item(key = "header") {
                Column(
                    Modifier.fillMaxWidth().padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    AboutHeader.icon()
                    AboutHeader.name()
                    Text(stringResource(R.string.about_version, BuildConfig.VERSION_NAME))
                    AboutHeader.id()
                }
            }
            // the entries (ItemContentRenderer case 0): a tap opens the entry's route
            ItemsLambda({ route: NavRoute -> UiUtils.addDistinctLast(backStack, route) }, 0).invoke(this)
        }
    }
}

/** The Licences page: the libraries the app ships and their licences. */
@Composable
fun LicensePage() = TextPage(R.string.about_licenses) { rawText(R.raw.licenses) }

/** The Changelog page. */
@Composable
fun ChangelogPage() = TextPage(R.string.about_changelog) { rawText(R.raw.changelog) }

/** The Open source page. */
@Composable
fun OpenSourcePage() = TextPage(R.string.about_open_source) { stringResource(R.string.about_open_source_text) }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TextPage(title: Int, text: @Composable () -> String) {
    Scaffold(topBar = { TopAppBar(title = { Text(stringResource(title)) }) }) { padding ->
        Text(
            text(),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
        )
    }
}

@Composable
private fun rawText(@RawRes id: Int): String {
    val context = LocalContext.current
    return remember(id) { context.resources.openRawResource(id).bufferedReader().use { it.readText() } }
}
