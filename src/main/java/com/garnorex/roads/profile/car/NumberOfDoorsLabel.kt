/*
 * Turns a number-of-doors option into display text by resolving its label resource through the
 * held Context.
 */
package com.garnorex.roads.profile.car

import android.content.Context
import com.garnorex.roads.profile.car.properties.CarNumberOfDoors

internal class NumberOfDoorsLabel(
    private val context: Context,
) : (CarNumberOfDoors) -> String {
    override fun invoke(item: CarNumberOfDoors): String {
        return context.getString(item.labelId)
    }
}
