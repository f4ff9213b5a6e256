/*
 * Binds one CardinalDirection to a selection callback, so a call with no arguments reports that
 * direction.
 */
package com.garnorex.roads.common.map

internal class DirectionsUI2111(
    private val onSelectionChange: (CardinalDirection) -> Unit,
    private val direction: CardinalDirection
) : () -> Unit {
    override fun invoke() {
        onSelectionChange.invoke(direction)

    }
}
