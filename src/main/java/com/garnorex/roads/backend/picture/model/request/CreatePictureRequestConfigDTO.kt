/*
 * Holds the options sent with a new picture: an optional description and a license-plate blur flag
 * that defaults to true.
 */
package com.garnorex.roads.backend.picture.model.request

import com.fasterxml.jackson.annotation.JsonProperty

data class CreatePictureRequestConfigDTO(
  @JsonProperty("description")
  var description: String? = null,
  @JsonProperty("shouldBlurLicensePlate")
  var shouldBlurLicensePlate: Boolean = true,
)
