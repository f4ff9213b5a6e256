/*
 * Builds the dropdown label for a brand from its translated text, then its original text, and
 * otherwise an empty string.
 */
package com.garnorex.roads.profile.car

import com.garnorex.roads.backend.api.appv2.carbrands.model.response.CarBrandDTO

internal object CreateCarModalBrandName : (CarBrandDTO?) -> String {
    override fun invoke(dto: CarBrandDTO?): String =
        dto?.name?.text ?: dto?.name?.originalText ?: ""
}
