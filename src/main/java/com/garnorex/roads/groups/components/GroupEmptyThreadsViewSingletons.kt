/*
 * Holds one composable lambda that draws GroupEmptyThreadsView with its default arguments; the
 * lambda is created once, when the object loads.
 */
package com.garnorex.roads.groups.components

import androidx.compose.runtime.Composable

object ComposableSingletonsGroupEmptyThreadsViewKt {
    @Suppress("ktlint:standard:function-naming")
    internal var `lambda-1`: @Composable () -> Unit = @Composable {
        GroupEmptyThreadsView()
    }
}
