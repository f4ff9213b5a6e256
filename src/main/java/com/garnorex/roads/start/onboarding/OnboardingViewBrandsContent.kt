/*
 * Holds padding and the brand submit callback; invoking it inside composition shows BrandsStage,
 * passing padding as paddingValues and the callback as onBrandsSelected.
 */
package com.garnorex.roads.start.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import com.garnorex.roads.start.onboarding.stage.brands.BrandsStage

internal class OnboardingViewBrandsContent(
    val padding: PaddingValues,
    val onBrandInfoSubmit: (List<String>) -> Unit,
) {
    @Composable
    operator fun invoke() {
        BrandsStage(
            paddingValues = padding,
            onBrandsSelected = onBrandInfoSubmit,
        )
    }
}
