/*
 * Singleton no-op handler for RouteMetaData changes; invoking it does nothing.
 */
package com.garnorex.roads.route.generation.modal

object EmptyRouteMetaDataChange : (RouteMetaData) -> Unit {
    override fun invoke(it: RouteMetaData) {
    }
}
