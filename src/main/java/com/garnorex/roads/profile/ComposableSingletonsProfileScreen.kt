/*
 * Holds two shared composable lambdas. The first switches between a remove-user icon and an
 * add-user icon based on a selected flag. The second shows a fixed ProfileAddInfoButton.
 */
package com.garnorex.roads.profile

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garnorex.roads.R

internal object ComposableSingletonsProfileScreen {
    /**
     * A true flag draws the remove-user drawable and a false flag draws the add-user one, both
     * tinted onBackground.
     */
    @JvmField
    val lambda1: @Composable (Boolean) -> Unit = { selected ->
        Icon(
            painter = painterResource(if (selected) R.drawable.ic_remove_user_30 else R.drawable.ic_add_user_30),
            contentDescription = "",
            tint = MaterialTheme.colorScheme.onBackground
        )
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        ProfileAddInfoButton("Test")
    }
}
