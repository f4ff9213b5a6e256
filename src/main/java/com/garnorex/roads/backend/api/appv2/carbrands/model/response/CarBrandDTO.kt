/*
 * Carries one car brand in a JSON response, with Jackson writing each field under its
 * @JsonProperty key.
 */
package com.garnorex.roads.backend.api.appv2.carbrands.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.api.appv2.common.model.response.LogoDTO
import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO

data class CarBrandDTO(
    @JsonProperty("id")
    var id: String,

    @JsonProperty("name")
    var name: TranslatedTextDTO,

    @JsonProperty("logo")
    var logo: LogoDTO? = null,
)
