/*
 * Shows a web page filling the screen below a top bar titled with the given text, and passes that
 * top bar state and the show callback to RoadsScreen.
 */
package com.garnorex.roads.common.web

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.screen.rememberTopBarState
import com.garnorex.roads.common.ui.topbar.TopBarState

@Composable
fun WebViewScreen(
    url: String,
    title: String,
    onShowScreen: (TopBarState?) -> Unit
) {

    val topBarState = rememberTopBarState(title)

    val webViewState = rememberWebViewState(url)

    RoadsScreen(topBarState, onShowScreen) {

        WebView(
            state = webViewState,
            modifier = Modifier.fillMaxSize(),
            onCreated = {
                it.settings.javaScriptEnabled = true
                it.settings.javaScriptCanOpenWindowsAutomatically = true
            }
        )
    }
}
