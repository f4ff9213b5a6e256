/*
 * Shared ConstraintLayout block that pins a composable's top to its parent's top.
 */
package com.garnorex.roads.dashboard.preview

import androidx.constraintlayout.compose.ConstrainScope

internal val ConstrainTopToParentTop: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
}
