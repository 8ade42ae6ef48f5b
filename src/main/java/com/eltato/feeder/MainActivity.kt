package com.eltato.feeder

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import com.eltato.feeder.ui.compose.theme.AppTheme
import com.eltato.feeder.ui.navigation.NavRoute
import unnamed.UiUtils

/**
 * The launcher activity: the app's screens, drawn inside the app's theme.
 */
class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    val backStack = remember { mutableStateListOf<Any>(NavRoute.Main()) }
                    UiUtils.AppNavHost(backStack, Modifier.fillMaxSize(), currentComposer, 0)
                }
            }
        }
    }
}
