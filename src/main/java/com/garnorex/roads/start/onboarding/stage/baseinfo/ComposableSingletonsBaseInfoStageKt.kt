/*
 * Holds two composable lambdas as single shared instances. The first draws a white spinner or a
 * white cancel label, depending on a loading flag. The second draws a white check icon for
 * animated-visibility content.
 */
package com.garnorex.roads.start.onboarding.stage.baseinfo

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

internal object ComposableSingletonsBaseInfoStageKt {
    internal val lambda_1: @Composable (Boolean) -> Unit = { isLoading ->
        if (isLoading) {
            // The spinner fills the available height, and aspectRatio(1f) makes its width match,
            // so it stays square.
            CircularProgressIndicator(modifier = Modifier
                .fillMaxHeight(1f)
                .aspectRatio(1f), color = Color.White)
        } else {
            Text(text = stringResource(id = R.string.General_Cancel), color = Color.White, style = RoadsByPorscheTheme.typography.callOut.copy(lineHeight = 18.sp))
        }
    }

    /**
     * The AnimatedVisibilityScope receiver means this lambda can only be used as
     * AnimatedVisibility content.
     */
    internal val lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_check_narrow_30), contentDescription = "", tint = Color.White)
    }
}
