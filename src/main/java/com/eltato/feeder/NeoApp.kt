package com.eltato.feeder

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import com.eltato.feeder.data.content.FeedPreferences
import com.eltato.feeder.data.db.NeoFeedDb
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.definition.Definition
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import com.eltato.feeder.viewmodels.ArticlesViewModel
import unnamed.MessageHandler
import unnamed.ArticleListFlows
import unnamed.viewModel as SourcesScreenModel
import unnamed.FeedRepository
import unnamed.FeedRepository2
import unnamed.FeedSourceDao
import unnamed.WeatherRepository
import unnamed.ServerRegistry
import unnamed.SwitchFunction2
import unnamed.MinifluxClient
import unnamed.PendingActionDao
import unnamed.MastodonAccountSetup
import unnamed.MastodonClient

/**
 * The application. Other parts of the app reach it and its context through [instance] and
 * [appContext], which are set once the process has created it.
 */
class NeoApp : Application() {

    /** The app's database, opened on first use. */
    val database: NeoFeedDb by lazy {
        Room.databaseBuilder(this, NeoFeedDb::class.java, DATABASE_NAME).build()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = applicationContext
        // library manifests are not merged, so WorkManager's own start-up initializer never runs
        if (!WorkManager.isInitialized()) WorkManager.initialize(this, Configuration.Builder().build())
        // a process holds one Koin; a new application object (as under a test host) replaces it
        if (GlobalContext.getOrNull() != null) stopKoin()
        startKoin {
            androidContext(this@NeoApp)
            modules(appModule)
        }
    }

    /**
     * Starts the app anew: MainActivity in a fresh task, then this process ends (the system
     * starts a new one for the activity).
     */
    fun restart(): Nothing {
        val intent = Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        Runtime.getRuntime().exit(0)
        throw IllegalStateException("the process did not end")
    }

    companion object {
        const val DATABASE_NAME = "neofeed.db"

        lateinit var instance: NeoApp
        lateinit var appContext: Context
    }
}

/** The objects the app's parts get from Koin. */
@Suppress("UNCHECKED_CAST")
val appModule = module {
    single<NeoFeedDb> { NeoApp.instance.database }
    // SwitchFunction2 kinds 7 and 8: the Feeds DAO and the article DAO of the database
    single<FeedSourceDao>(definition = SwitchFunction2(7.toByte()) as Definition<FeedSourceDao>)
    single<FeedRepository>(definition = SwitchFunction2(8.toByte()) as Definition<FeedRepository>)
    single<FeedPreferences> { FeedPreferences(androidContext()) }
    single<WorkManager> { WorkManager.getInstance(NeoApp.instance) }
    single<OkHttpClient> { OkHttpClient() }
    single<FeedRepository2> { FeedRepository2(get()) }
    viewModel { ArticleListFlows(get(), get()) }
    viewModel { SourcesScreenModel() }
    viewModel { ArticlesViewModel(get()) }
    single<MessageHandler> { MessageHandler(androidContext()) }
    single<WeatherRepository> {
        WeatherRepository(androidContext(), get(), get(), androidContext().getString(com.eltato.neofeed.R.string.weather_service_url))
    }
    single<NeoApp> { NeoApp.instance }
    single<ServerRegistry> { ServerRegistry(get()) }
    single<MinifluxClient> { MinifluxClient(get()) }
    single<PendingActionDao> { get<NeoFeedDb>().pendingActionDao() }
    single<MastodonAccountSetup> { MastodonAccountSetup(androidContext(), MastodonClient(), get()) }
}
