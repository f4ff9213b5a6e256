/*
 * Draws a driving-preference badge from held settings; invoke extends AnimatedVisibilityScope, so
 * it is called from AnimatedVisibility content.
 */
package com.garnorex.roads.profile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.garnorex.roads.backend.api.appv2.preferences.driving.model.response.DrivingPreferenceDTO

internal class DrivingPrefBadgeContent(
    private val editable: Boolean,
    private val onDrivingPrefBadgeClick: () -> Unit,
    private val drivingPreference: State<DrivingPreferenceDTO?>,
) {

    @Composable
    fun AnimatedVisibilityScope.invoke(){
        // Reading drivingPreference.value here makes a new preference recompose the badge; a null
        // preference or description yields null type and image id.
        DrivingPrefBadge(
            drivingPreferenceType = drivingPreference.value?.description?.imageType,
            drivingPreferenceImageId = drivingPreference.value?.description?.imageId,
            modifier = Modifier.fillMaxSize(),
            editable = editable,
            onDrivingPrefBadgeClick = onDrivingPrefBadgeClick
        )
    }

}
