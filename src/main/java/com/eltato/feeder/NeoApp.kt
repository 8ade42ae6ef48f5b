package com.eltato.feeder

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.eltato.feeder.data.db.NeoFeedDb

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
    }

    companion object {
        const val DATABASE_NAME = "neofeed.db"

        lateinit var instance: NeoApp
        lateinit var appContext: Context
    }
}
