package com.garnorex.roads.backend.route.model.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Configure if elevation data should be appended to the generated route.
 */
data class RouteElevationPreferencesRequestDTO(
  /**
   * If elevation data should be appended to the route shape.
   */
  @JsonProperty("enabled")
  var enabled: Boolean? = null,

  /**
   * Elevation Sampling.
   * Sets how many points elevation data is provided for on the route.
   */
  @JsonProperty("elevationSampling")
  var elevationSampling: Int? = null,
)
