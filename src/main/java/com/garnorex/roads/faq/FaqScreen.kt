/*
 * Shows a FAQ page in a web view titled "FAQ" and passes the caller's top-bar callback through.
 */
package com.garnorex.roads.faq

import androidx.compose.runtime.Composable
import com.garnorex.roads.backend.BackendConfig
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.common.web.WebViewScreen

@Composable
fun FaqScreen(
    faqSuffix: String,
    onShowScreen: (TopBarState?) -> Unit
) {
    WebViewScreen(
        url = "${BackendConfig.FAQ_URL}/faq/faq_$faqSuffix.html",
        title = "FAQ",
        onShowScreen = onShowScreen
    )
}
