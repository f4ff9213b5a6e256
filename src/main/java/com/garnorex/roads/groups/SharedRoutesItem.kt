/*
 * Renders the shared-routes section of the group screen. After a 30dp gap comes a header row with
 * a title and an outline button, then a 15dp gap and a horizontal slider of paged route shares.
 * The button's click goes to a NavigateToSharedRoute built from the group id and nav controller.
 * Slider clicks go to a NavigateToRouteDetails built from the same controller. Paged items, group
 * id, controller and padding are all fixed when the item is constructed.
 */
package com.garnorex.roads.groups

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems

import com.garnorex.roads.R
import com.garnorex.roads.backend.share.model.RouteShareDTO
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.button.OutlineButton
import com.garnorex.roads.groups.components.SharedRoutesSlider

class SharedRoutesItem(
    private val horizontalPadding: Dp,
    private val items: LazyPagingItems<RouteShareDTO>,
    private val groupId: String,
    private val screenNavController: NavHostController
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            Spacer(modifier = Modifier.height(30.dp))
            // Only this header row gets the horizontal padding. SpaceBetween puts the title at the
            // start and the button at the end, and CenterVertically lines the 35dp-high button up
            // with the text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding, vertical = 0.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.Groups_GroupInfo_SharedRoutes_Title),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = RoadsByPorscheTheme.typography.title3,
                )
                OutlineButton(
                    label = stringResource(id = R.string.Groups_GroupInfo_SharedRoutes_Button),
                    modifier = Modifier.height(35.dp),
                    horizontalPadding = 10.dp,
                    verticalPadding = 5.dp,
                    onClick = NavigateToSharedRoute(groupId, screenNavController)::invoke
                )
            }
            Spacer(modifier = Modifier.height(15.dp))
            // The paged route shares go straight to the slider with no padding added here. Its
            // click callback is the bound invoke of a NavigateToRouteDetails that shares the
            // screen's nav controller.
            SharedRoutesSlider(items, NavigateToRouteDetails(screenNavController)::invoke)
        }
    }
}
