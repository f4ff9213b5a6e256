/*
 * Full-width outline button that requests recommended texts: its label comes from a string
 * resource passed at each call, clicks go straight to onGetRecommendedTextsClick, and it is
 * inactive while isGeneratingTexts is true. PrimaryLongerResetIcon supplies its leading refresh
 * icon in the theme's primary colour.
 */
package com.garnorex.roads.route.generation.modal

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.button.OutlineButton

class RouteSaveGetTextsButton(
    private val isGeneratingTexts: Boolean,
    private val onGetRecommendedTextsClick: () -> Unit,
) {
    @Composable
    operator fun invoke(titleRes: Int) {
        OutlineButton(
            label = stringResource(titleRes),
            modifier = Modifier.fillMaxWidth().heightIn(min = 60.dp),
            textStyle = RoadsByPorscheTheme.typography.titleButton,
            iconLeft = {
                PrimaryLongerResetIcon()
            },
            horizontalPadding = 20.dp,
            active = !isGeneratingTexts,
            contentAlignment = Alignment.CenterStart,
            iconSpacing = 15.dp,
            onClick = onGetRecommendedTextsClick,
        )
    }
}

/**
 * Leading icon of the recommended-texts button: the refresh arrows in the primary colour.
 */
@Composable
internal fun PrimaryLongerResetIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_refresh_route_arrows),
        contentDescription = "",
        tint = MaterialTheme.colorScheme.primary
    )
}
