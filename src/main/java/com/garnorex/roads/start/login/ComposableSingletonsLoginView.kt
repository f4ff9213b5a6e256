/*
 * Holds, once each, the composable content blocks of the login screen: two fill their area with a
 * transparent-to-black vertical gradient, five fill it with an empty spacer, and one draws a
 * centered white title chosen by LoginScene. The AnimatedVisibilityScope receiver lets the block
 * lambdas serve as AnimatedVisibility content.
 */
package com.garnorex.roads.start.login

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * Holds the static composable lambdas used by the login view.
 */
object `ComposableSingletons$LoginViewKt` {
    // region Composable lambdas
    // Full-size box with a transparent-to-black vertical gradient
    internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(listOf(Color.Transparent, Color.Black))
                )
        )
    }

    /**
     * Draws the same overlay as lambda_1, but the two are separate values, so a change to one
     * gradient must be copied to the other to keep them matching.
     */
    internal val lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(listOf(Color.Transparent, Color.Black))
                )
        )
    }

    /**
     * Draws nothing but takes all available space, so the slot keeps its size while shown empty.
     */
    internal val lambda_3: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(modifier = Modifier.fillMaxSize())
    }

    /**
     * Same empty full-size spacer as lambda_3.
     */
    internal val lambda_4: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(modifier = Modifier.fillMaxSize())
    }

    // Title text for the current login scene
    internal val lambda_5: @Composable (LoginScene) -> Unit = { scene ->
        when (scene) {
            // The pre-login title uses title1Regular from the app theme's typography.
            LoginScene.PRE_LOGIN -> Text(
                text = stringResource(R.string.Onboarding_V2_AfterLaunch_Title),
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = RoadsByPorscheTheme.typography.title1Regular
            )

            // Same width, color and centering as PRE_LOGIN, but with its own string and caption1
            // style; any other scene falls to the else branch and draws no title.
            LoginScene.LOGIN -> Text(
                text = stringResource(R.string.Onboarding_V2_Login_Title),
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = RoadsByPorscheTheme.typography.caption1
            )

            else -> {}
        }
    }

    /**
     * Another empty full-size spacer, like lambda_3.
     */
    internal val lambda_6: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(modifier = Modifier.fillMaxSize())
    }

    internal val lambda_7: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(modifier = Modifier.fillMaxSize())
    }

    /**
     * Last of the five identical empty full-size spacers.
     */
    internal val lambda_8: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(modifier = Modifier.fillMaxSize())
    }
// endregion Composable lambdas
}
