/*
 * Keeps one shared composable lambda, created once in an object, that draws the reply drawable as
 * an icon with no accessibility description.
 */
package com.garnorex.roads.groups

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garnorex.roads.R

object ComposableSingletonsGroupThreadDetailScreenKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_reply),
            contentDescription = null,
        )
    }
}
