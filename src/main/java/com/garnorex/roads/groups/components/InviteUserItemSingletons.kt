/*
 * Keeps two composable lambdas that render InviteUserItem with the same fixed sample values. Each
 * lambda is built once, on first access to the object.
 */
package com.garnorex.roads.groups.components

import androidx.compose.runtime.Composable

object ComposableSingletonsInviteUserItemKt {
    @Suppress("ktlint:standard:function-naming")
    internal var `lambda-1`: @Composable () -> Unit = @Composable {
        InviteUserItem("Max Mustermann", null, "musterman", true)
    }

    @Suppress("ktlint:standard:function-naming")
    internal var `lambda-2`: @Composable () -> Unit = @Composable {
        InviteUserItem("Max Mustermann", null, "musterman", true)
    }
}
