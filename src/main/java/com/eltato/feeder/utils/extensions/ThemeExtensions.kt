package com.eltato.feeder.utils.extensions

import android.content.Context
import com.eltato.feeder.data.content.FeedPreferences
import org.koin.core.context.GlobalContext

/**
 * Whether the user chose the pure black variant of the dark theme (the store's "black_theme", off
 * by default).
 */
fun isBlackTheme(context: Context): Boolean =
    GlobalContext.get().get<FeedPreferences>().blackTheme.get()
