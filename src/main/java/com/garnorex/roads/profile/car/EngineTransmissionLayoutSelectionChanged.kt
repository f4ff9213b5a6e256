/*
 * Takes the list of layouts chosen in a selector and writes its first entry into shared Compose
 * state, or null when the list is empty.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState
import com.garnorex.roads.profile.car.properties.CarEngineTransmissionLayout

internal class EngineTransmissionLayoutSelectionChanged(private val selectedEngineTransmissionLayout: MutableState<CarEngineTransmissionLayout?>) :
    (List<CarEngineTransmissionLayout>) -> Unit {
    override fun invoke(newSelectedEngineTransmissionLayout: List<CarEngineTransmissionLayout>) {
        // Only index 0 is kept, so a list [A, B] stores A.
        selectedEngineTransmissionLayout.value = if (newSelectedEngineTransmissionLayout.isNotEmpty()) newSelectedEngineTransmissionLayout[0] else null
    }
}
