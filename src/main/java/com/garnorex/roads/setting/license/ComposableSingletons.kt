/*
 * Supplies a shared composable lambda that fills all available space with the library's list of
 * open-source licenses.
 */
package com.garnorex.roads.setting.license

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mikepenz.aboutlibraries.ui.compose.m3.LibrariesContainer
import com.mikepenz.aboutlibraries.ui.compose.m3.LibraryDefaults

object ComposableSingletonsLicensesScreenKt {
  /**
   * Badges take the theme's onBackground color, at 20 percent alpha behind full-opacity text, so
   * they follow the active color scheme.
   */
  internal val lambda_1: @Composable () -> Unit = {
    LibrariesContainer(modifier = Modifier.fillMaxSize(), colors = LibraryDefaults.libraryColors(badgeBackgroundColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f), badgeContentColor = MaterialTheme.colorScheme.onBackground))
  }
}
