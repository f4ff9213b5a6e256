/*
 * Builds a centered top app bar for the groups screen, with a notification icon showing a count on
 * the left and search and add buttons on the right. Every click goes straight to a callback from
 * the caller, so the bar keeps no state of its own.
 */
package com.garnorex.roads.groups

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garnorex.roads.groups.elements.NotificationIcon

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GroupsTopBar(
    notificationCount: Int,
    onNotificationIconClicked: () -> Unit,
    onSearchIconClicked: () -> Unit,
    onAddIconClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The container uses the theme background at 10% alpha, so most of whatever is drawn behind
    // the bar shows through.
    CenterAlignedTopAppBar(
        title = ComposableSingletonsGroupsTopBarKt.`lambda-1`,
        modifier = modifier,
        navigationIcon = {
            NotificationIcon(
                notificationCount,
                { onNotificationIconClicked() }
            )
        },
        actions = {
            IconButton(onClick = { onSearchIconClicked() }, content = ComposableSingletonsGroupsTopBarKt.`lambda-2`)
            IconButton(onClick = { onAddIconClicked() }, content = ComposableSingletonsGroupsTopBarKt.`lambda-3`)
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = MaterialTheme.colorScheme.background.copy(alpha = 0.1f)
        )
    )
}
