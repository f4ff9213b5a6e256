/*
 * A no-argument lambda that does nothing and returns Unit.
 */
package com.garnorex.roads.common.map

internal val DirectionsArc1 = {}
