/*
 * Holds two composable lambdas that render TagSelectionView with identical fixed arguments and an
 * empty callback.
 */
package com.garnorex.roads.groups.components

import androidx.compose.runtime.Composable

object ComposableSingletonsTagSelectionViewKt {
    @Suppress("ktlint:standard:function-naming")
    internal var `lambda-1`: @Composable () -> Unit = @Composable {
        TagSelectionView(
            listOf("some", "cool", "tags", "for", "groups"),
            listOf("cool", "tags", "groups"),
            {}
        )
    }

    @Suppress("ktlint:standard:function-naming")
    internal var `lambda-2`: @Composable () -> Unit = @Composable {
        TagSelectionView(
            listOf("some", "cool", "tags", "for", "groups"),
            listOf("cool", "tags", "groups"),
            {}
        )
    }
}
