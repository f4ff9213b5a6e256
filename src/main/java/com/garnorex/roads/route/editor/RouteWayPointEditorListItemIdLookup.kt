/*
 * Maps a list index to the id of the waypoint at that index. It reads the shared state again on
 * every call.
 */
package com.garnorex.roads.route.editor

import androidx.compose.runtime.MutableState

import com.garnorex.roads.common.map.WayPoint

internal class RouteWayPointEditorListItemIdLookup(
    private val itemsCachedDelegate: MutableState<List<WayPoint>>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any =
        itemsCachedDelegate.value[index].id
}
