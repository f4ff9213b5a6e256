/*
 * Provides two shared item composables for a lazy list: a 30 dp white progress spinner and the
 * list's title. The title reads a localized string and fills the width inside uneven padding, with
 * 30 dp on each side, 40 dp above and 20 dp below. It uses the theme's body style with the weight
 * raised to 700, which is bold.
 */
package com.garnorex.roads.start.onboarding.stage.brands

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * Both lambdas are vals on an object, so each is created once and the same instance is reused
 * wherever it is referenced.
 */
internal object ComposableSingletonsBrandsStageKt {
    // Loading indicator item
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.size(30.dp),
            color = Color.White,
        )
    }

    // List title item
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(
                R.string.Onboarding_V2_CarBrands_List_Title
            ),
            modifier = Modifier
                .padding(PaddingValues(start = 30.dp, top = 40.dp, end = 30.dp, bottom = 20.dp))
                .fillMaxWidth(),
            color = Color.White,
            style = RoadsByPorscheTheme.typography.body.copy(fontWeight = FontWeight(700)),
        )
    }
}
