/*
 * Holds two composable lambdas that draw TagDeselectionView over the same five fixed tags.
 */
package com.garnorex.roads.groups.components

import androidx.compose.runtime.Composable

object ComposableSingletonsTagDeselectionViewKt {
    @Suppress("ktlint:standard:function-naming")
    internal var `lambda-1`: @Composable () -> Unit = @Composable {
        // The empty callback ignores every event, and the same literal tag list is passed on each
        // call.
        TagDeselectionView(listOf("some", "cool", "tags", "for", "groups"), {})
    }

    @Suppress("ktlint:standard:function-naming")
    internal var `lambda-2`: @Composable () -> Unit = @Composable {
        TagDeselectionView(listOf("some", "cool", "tags", "for", "groups"), {})
    }
}
