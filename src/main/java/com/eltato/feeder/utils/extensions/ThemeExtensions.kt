package com.eltato.feeder.utils.extensions

import android.content.Context

/**
 * Whether the user chose the pure black variant of the dark theme (setting "black_theme", off by
 * default).
 */
fun isBlackTheme(context: Context): Boolean =
    context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        .getBoolean("black_theme", false)
