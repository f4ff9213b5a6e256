/*
 * Stores two composable lambdas that draw SelectedUserItem with a null first argument and an empty
 * callback, so invoking that callback does nothing.
 */
package com.garnorex.roads.groups.components

import androidx.compose.runtime.Composable

object ComposableSingletonsSelectedUsersSliderKt {
    @Suppress("ktlint:standard:function-naming")
    internal var `lambda-1`: @Composable () -> Unit = @Composable {
        SelectedUserItem(null, {})
    }

    @Suppress("ktlint:standard:function-naming")
    internal var `lambda-2`: @Composable () -> Unit = @Composable {
        SelectedUserItem(null, {})
    }
}
