/*
 * Keeps three composable icon lambdas, each created once as a field of one object so every caller
 * shares the same instance: an add-user icon tinted with the theme's onBackground colour, and two
 * plain add icons that carry a spoken label.
 */
package com.garnorex.roads.groups

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garnorex.roads.R

object ComposableSingletonsGroupThreadsScreenKt {
    /**
     * The tint follows onBackground, so the icon takes whichever colour the current colour scheme
     * supplies.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_add_user),
            contentDescription = "",
            tint = MaterialTheme.colorScheme.onBackground,
        )
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "Show thread creation button",
        )
    }

    /**
     * Draws the same add icon and spoken label as `lambda-2`, but as a separate instance.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "Show thread creation button",
        )
    }
}
