/*
 * Maps an engine-transmission layout value to its display text by resolving the value's labelId
 * string resource through the supplied Android Context.
 */
package com.garnorex.roads.profile.car

import android.content.Context
import com.garnorex.roads.profile.car.properties.CarEngineTransmissionLayout

private class EngineTransmissionLayoutLabelProvider(private val context: Context) :
    (CarEngineTransmissionLayout) -> String {
    override fun invoke(engineTransmissionLayout: CarEngineTransmissionLayout): String {
        return context.getString(engineTransmissionLayout.labelId)
    }
}
