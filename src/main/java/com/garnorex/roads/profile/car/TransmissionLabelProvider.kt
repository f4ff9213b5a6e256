/*
 * Turns a transmission value into display text by looking up its labelId string resource in the
 * given Android Context.
 */
package com.garnorex.roads.profile.car

import android.content.Context
import com.garnorex.roads.profile.car.properties.CarTransmission

private class TransmissionLabelProvider(private val context: Context) :
    (CarTransmission) -> String {
    override fun invoke(transmissionType: CarTransmission): String {
        return context.getString(transmissionType.labelId)
    }
}
