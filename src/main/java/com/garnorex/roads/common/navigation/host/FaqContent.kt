/*
 * Renders the FAQ destination in the language of the device's current configuration and forwards
 * the top bar callback; it reads no navigation arguments.
 */
package com.garnorex.roads.common.navigation.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import com.garnorex.roads.common.localization.Language
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.faq.FaqScreen

internal class FaqContent(
    private val onShowScreen: (state: TopBarState?) -> Unit
) {
    @Composable
    fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val context = LocalContext.current
        // Only the code of the Language mapped from the first and most preferred configuration
        // locale reaches FaqScreen.
        FaqScreen(
            Language.fromLocale(context.resources.configuration.locales[0]).code,
            onShowScreen
        )
    }
}
