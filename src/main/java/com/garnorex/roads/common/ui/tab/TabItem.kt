/*
 * Pairs a tab's title with the composable lambda that renders its content.
 */
package com.garnorex.roads.common.ui.tab

import androidx.compose.runtime.Composable

data class TabItem(
    val title: String,
    val content: @Composable () -> Unit
)
