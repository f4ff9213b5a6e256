package com.garnorex.roads.backend.route.model.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike the roundtrip request, latLng here is a non-null, required string.
 */
data class RouteOfTheWeekRequestDTO(
  /**
   * The start location where we search for cluster in a certain distance.
   * We get one route per cluster.
   */
  @JsonProperty("latLng")
  var latLng: String
)
