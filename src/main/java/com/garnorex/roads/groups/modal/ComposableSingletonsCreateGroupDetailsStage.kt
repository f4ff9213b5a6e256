/*
 * Holds one composable lambda, created once at file level and reused, that draws the
 * ic_chevron_right_20 drawable as an Icon tinted with the theme's onBackground color.
 */
package com.garnorex.roads.groups.modal

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource

import com.garnorex.roads.R

internal val lambda1 =
    composableLambdaInstance(1621022606, false,
        @Composable {
            Icon(
                painterResource(R.drawable.ic_chevron_right_20),
                contentDescription = "",
                tint = MaterialTheme.colorScheme.onBackground,
            )
        },
    )
