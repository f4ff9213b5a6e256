/*
 * Asks the user to confirm before opening an external link. It uses NoticeOverlay with localized
 * title, subtitle, Cancel and Ok labels, and on confirm passes the link to the platform URI
 * handler.
 */
package com.garnorex.roads.common.ui.overlay

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import com.garnorex.roads.R
import com.garnorex.roads.common.urlDecoded

@Composable
fun ExternalContentOverlay(
  uri: String?,
  modifier: Modifier = Modifier,
  onDismissRequest: () -> Unit = {},
) {
  val uriHandler = LocalUriHandler.current
  // Confirming with a null uri opens nothing; otherwise the string is url-decoded before it is
  // opened.
  NoticeOverlay(
    modifier = modifier,
    title = stringResource(R.string.ExternalLink_OpenDialog_Title),
    description = stringResource(R.string.ExternalLink_OpenDialog_Subtitle),
    cancelLabel = stringResource(R.string.General_Cancel),
    confirmLabel = stringResource(R.string.General_Ok),
    // NoticeOverlay dismisses after either button.
    onConfirmClick = {
      uri?.let { uriHandler.openUri(it.urlDecoded()) }
    },
    onDismissRequest = onDismissRequest,
  )
}
