/*
 * Exposes one shared HeartShape, and JvmName keeps the Java facade class named HeartShapeKt.
 */
@file:JvmName("HeartShapeKt")

package com.garnorex.roads.common.ui.shape

val HeartsShape = HeartShape()
