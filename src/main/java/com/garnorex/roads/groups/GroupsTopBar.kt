package com.garnorex.roads.groups

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garnorex.roads.groups.elements.NotificationIcon

/**
 * Opt-in is required because CenterAlignedTopAppBar is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GroupsTopBar(
    notificationCount: Int,
    onNotificationIconClicked: () -> Unit,
    onSearchIconClicked: () -> Unit,
    onAddIconClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The notification icon sits in the leading slot; search then add sit in the trailing actions,
    // in that order.
    CenterAlignedTopAppBar(
        title = { Text("Discover Groups") },
        modifier = modifier,
        navigationIcon = {
            NotificationIcon(
                notificationCount,
                { onNotificationIconClicked() }
            )
        },
        actions = {
            IconButton(onClick = { onSearchIconClicked() }) { Icon(Icons.Default.Search, null, tint = Color.Black) }
            IconButton(onClick = { onAddIconClicked() }) { Icon(Icons.Default.Add, null, tint = Color.Black) }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = MaterialTheme.colorScheme.background.copy(alpha = 0.1f)
        )
    )
}
