/*
 * Adapts a plain Kotlin function to the Mapbox map-loaded listener interface, so the function
 * receives the event data whenever the map reports it has loaded.
 */
package com.garnorex.roads.route.generation.screen

import com.mapbox.maps.extension.observable.eventdata.MapLoadedEventData
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadedListener
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as an [OnMapLoadedListener]; equality and hash code follow the wrapped function.
 */
private class OnMapLoadedListenerAdapter(
    private val function: Function1<MapLoadedEventData, Unit>
) : OnMapLoadedListener, FunctionAdapter {
    override fun onMapLoaded(data: MapLoadedEventData) {
        function(data)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any object that is both a listener and a FunctionAdapter with an equal delegate counts
        // as equal, not only this class.
        return other is OnMapLoadedListener &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Uses only the delegate, so it stays consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
