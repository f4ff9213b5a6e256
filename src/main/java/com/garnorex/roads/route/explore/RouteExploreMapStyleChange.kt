/*
 * Forwards a chosen map style, together with the Context it holds, to the view model. It is a
 * plain class because it keeps two fields.
 */
package com.garnorex.roads.route.explore

import android.content.Context

internal class RouteExploreMapStyleChange(
    private val viewModel: RouteExploreViewModel,
    private val context: Context,
) : (MapStyle) -> Unit {
    override fun invoke(newStyle: MapStyle) {
        viewModel.updateMapStyle(context, newStyle)
    }
}
