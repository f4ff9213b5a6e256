package com.garnorex.roads.route.list

import com.garnorex.roads.backend.api.appv2.shares.route.model.response.GroupedRouteShareDTO

// Flattens a share group into a context header followed by one item per shared route
suspend fun GroupedRouteShareDTO.groupedRouteItems(): List<GroupedRouteItemData> {
    val data: MutableList<GroupedRouteItemData> = mutableListOf()
    // The header goes first, so even an empty shares list yields one item.
    data.add(
        GroupedRouteItemData(
            type = GroupedRouteItemDataType.CONTEXT,
            context = context,
        ),
    )
    // Routes follow the order of shares.
    shares.forEach {
        data.add(
            GroupedRouteItemData(
                type = GroupedRouteItemDataType.ROUTE,
                route = it.entity,
            ),
        )
    }

    return data
}
