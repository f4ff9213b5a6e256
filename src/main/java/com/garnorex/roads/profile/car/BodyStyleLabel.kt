/*
 * Turns a body style into display text by resolving its label resource through the held Context.
 */
package com.garnorex.roads.profile.car

import android.content.Context
import com.garnorex.roads.profile.car.properties.CarBodyStyle

internal class BodyStyleLabel(
    private val context: Context,
) : (CarBodyStyle) -> String {
    override fun invoke(item: CarBodyStyle): String {
        return context.getString(item.labelId)
    }
}
