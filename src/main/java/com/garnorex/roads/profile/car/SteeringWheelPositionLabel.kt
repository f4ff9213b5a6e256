/*
 * Turns a steering wheel position into display text by resolving its label resource through the
 * held Context.
 */
package com.garnorex.roads.profile.car

import android.content.Context
import com.garnorex.roads.profile.car.properties.CarSteeringWheelPosition

internal class SteeringWheelPositionLabel(
    private val context: Context,
) : (CarSteeringWheelPosition) -> String {
    override fun invoke(item: CarSteeringWheelPosition): String {
        return context.getString(item.labelId)
    }
}
