package com.eltato.feeder

import android.app.Application
import android.content.Context

/**
 * The application. Other parts of the app reach it and its context through [instance] and
 * [appContext], which are set once the process has created it.
 */
class NeoApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = applicationContext
    }

    companion object {
        lateinit var instance: NeoApp
        lateinit var appContext: Context
    }
}
