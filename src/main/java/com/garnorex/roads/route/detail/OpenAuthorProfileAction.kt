/*
 * Navigates to the profile screen of one author, building the route parameters from that profile's
 * id and the current editable flag.
 */
package com.garnorex.roads.route.detail

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO
import com.garnorex.roads.common.navigation.route.ScreenRoute

internal class OpenAuthorProfileAction(
    private val screenNavController: NavController,
    private val profile: ProfileSummaryDTO,
    private val isEditable: State<Boolean>
) : Function0<Unit> {
    /**
     * isEditable is read at click time rather than at construction, so the latest flag is sent, as
     * the string "true" or "false".
     */
    override fun invoke() {
        screenNavController.navigate(
            route = ScreenRoute.Profile.withParams(
                listOf(
                    "profileId" to profile.id,
                    "editable" to isEditable.value.toString()
                )
            )
        )
    }
}
