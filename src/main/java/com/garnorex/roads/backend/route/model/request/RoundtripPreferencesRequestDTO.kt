package com.garnorex.roads.backend.route.model.request

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Preferences that guide the route proposal for a round trip scenario.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class RoundtripPreferencesRequestDTO(
  /**
   * Defines how the system should determine the route type when there are no
   * explicit preferences set from the user (`PreferredEnvironments`), or the Cluster it's within
   * doesn't have predefined route scopes.
   */
  @JsonProperty("fallbackStrategy")
  var fallbackStrategy: RouteFallbackStrategy? = null,

  /**
   * The initial bearing in degrees for the starting direction of the round trip.
   */
  @JsonProperty("bearingInDeg")
  var bearingInDeg: Float? = null,

  /**
   * **Required.** The intended journey duration in seconds.
   */
  @JsonProperty("durationInSeconds")
  var durationInSeconds: Int,
)
