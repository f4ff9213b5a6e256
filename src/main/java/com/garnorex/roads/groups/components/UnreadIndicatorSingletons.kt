/*
 * Holds two composable lambdas for UnreadIndicator, each created once when the object loads. One
 * relies on the default arguments; the other passes isUnread = true.
 */
package com.garnorex.roads.groups.components

import androidx.compose.runtime.Composable

object ComposableSingletonsUnreadIndicatorKt {
    @Suppress("ktlint:standard:function-naming")
    internal var `lambda-1`: @Composable () -> Unit = @Composable {
        UnreadIndicator()
    }

    @Suppress("ktlint:standard:function-naming")
    internal var `lambda-2`: @Composable () -> Unit = @Composable {
        UnreadIndicator(isUnread = true)
    }
}
