/*
 * Records a receiver selection in the given MutableState for Compose readers, then passes its
 * users and groups to the view model's share.
 */
package com.garnorex.roads.route.detail

import androidx.compose.runtime.MutableState

import com.garnorex.roads.common.modal.SelectedEntities

internal class ShareReceiversChanged(
    private val routeDetailViewModel: RouteDetailViewModel,
    private val shareReceiversDelegate: MutableState<SelectedEntities?>
) : Function1<SelectedEntities, Unit> {

    override fun invoke(data: SelectedEntities) {
        shareReceiversDelegate.value = data
        routeDetailViewModel.share(data.users, data.groups)
    }
}
