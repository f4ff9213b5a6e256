/*
 * Three TopBar overloads all end in the TopBarState version. The view-model overload observes
 * LiveData and draws nothing until a state arrives, and the title overload wraps a bare title in a
 * state. The state version draws a one-line ellipsised title, an optional back button, the state's
 * own actions and, for a non-empty options menu, an overflow button. That button opens a dropdown
 * whose open flag is remembered inside the actions slot.
 */
package com.garnorex.roads.common.ui.topbar

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.style.TextOverflow
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * Shows the state the current screen set on the view model; no state, no bar.
 */
@Composable
fun TopBar(viewModel: TopBarViewModel, backNavController: (() -> Unit)? = null) {
    val state by viewModel.state.observeAsState()
    // observeAsState gives null until the LiveData has a value. The delegated state is read once
    // through let, so the non-null value is passed on.
    state?.let { TopBar(it, backNavController) }
}

/**
 * Bar with a fixed title and no actions.
 */
@Composable
fun TopBar(title: String, backNavController: (() -> Unit)? = null) {
    TopBar(TopBarState(title = title), backNavController)
}

/**
 * Centered title, a back button when backNavController is given, the state's actions and, when
 * the state has an options menu, an overflow button that opens it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(state: TopBarState, backNavController: (() -> Unit)? = null) {
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = state.title,
                style = RoadsByPorscheTheme.typography.headline,
                color = MaterialTheme.colorScheme.onBackground,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        },
        navigationIcon = {
            if (backNavController != null) {
                IconButton(onClick = backNavController, content = ComposableSingletonsTopBar.lambda_2)
            } else {
                ComposableSingletonsTopBar.lambda_3()
            }
        },
        actions = {
            state.actions(this)
            val optionsMenu = state.optionsMenu
            if (!optionsMenu.isNullOrEmpty()) {
                // This state is remembered only while the menu is non-empty. If the menu empties
                // and comes back, it starts closed again.
                var expanded by remember { mutableStateOf(false) }
                Box {
                    IconButton(onClick = { expanded = true }, content = ComposableSingletonsTopBar.lambda_4)
                    DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                        // Each entry is destructured into id and label, so an entry needs two
                        // components. The id, not the label, goes to onOptionsMenuItemClicked, and
                        // with no handler set a click only closes the menu.
                        optionsMenu.forEach { (id, label) ->
                            DropdownMenuItem(
                                text = { Text(label, style = RoadsByPorscheTheme.typography.subHeadline) },
                                onClick = {
                                    expanded = false
                                    state.onOptionsMenuItemClicked?.invoke(id)
                                }
                            )
                        }
                    }
                }
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = MaterialTheme.colorScheme.background
        )
    )
}
