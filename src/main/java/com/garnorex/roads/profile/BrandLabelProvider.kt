/*
 * Labels a car brand with its name text, else its original text, else an empty string.
 */
package com.garnorex.roads.profile

import com.garnorex.roads.backend.api.appv2.carbrands.model.response.CarBrandDTO

internal object BrandLabelProvider : (CarBrandDTO) -> CharSequence {
    override fun invoke(brand: CarBrandDTO): CharSequence = brand.name.text ?: brand.name.originalText ?: ""
}
