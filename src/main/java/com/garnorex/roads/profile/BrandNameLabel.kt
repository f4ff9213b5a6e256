/*
 * Uses the same fallback as the CharSequence brand label, but typed as String: name text, then
 * original text, then empty.
 */
package com.garnorex.roads.profile

import com.garnorex.roads.backend.api.appv2.carbrands.model.response.CarBrandDTO

internal object BrandNameLabel : (CarBrandDTO) -> String {
    override fun invoke(brand: CarBrandDTO): String = brand.name.text ?: brand.name.originalText ?: ""
}
