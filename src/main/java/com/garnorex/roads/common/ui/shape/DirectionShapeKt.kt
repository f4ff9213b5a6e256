/*
 * Exposes one shared DirectionShape, and JvmName keeps the Java facade class named
 * DirectionShapeKt.
 */
@file:JvmName("DirectionShapeKt")

package com.garnorex.roads.common.ui.shape

val DirectionsShape = DirectionShape()
