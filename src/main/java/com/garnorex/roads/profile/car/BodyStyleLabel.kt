package com.garnorex.roads.profile.car

import android.content.Context
import com.garnorex.roads.profile.car.properties.CarBodyStyle
import kotlin.jvm.internal.Lambda

internal class BodyStyleLabel(
    private val context: Context,
) : Lambda<String>(1), (CarBodyStyle) -> String {
    /**
     * The label is read through the given context, so it follows that context's resources.
     */
    override fun invoke(item: CarBodyStyle): String {
        return context.getString(item.labelId)
    }
}
