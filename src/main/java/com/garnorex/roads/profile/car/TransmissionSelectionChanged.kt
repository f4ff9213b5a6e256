/*
 * Writes the first transmission of a selection list into shared Compose state, storing null for an
 * empty list; later list entries are never stored.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState
import com.garnorex.roads.profile.car.properties.CarTransmission

internal class TransmissionSelectionChanged(private val selectedTransmission: MutableState<CarTransmission?>) :
    (List<CarTransmission>) -> Unit {
    override fun invoke(newSelectedTransmission: List<CarTransmission>) {
        selectedTransmission.value = if (newSelectedTransmission.isNotEmpty()) newSelectedTransmission[0] else null
    }
}
