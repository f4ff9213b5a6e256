package com.garnorex.roads.backend.route.model.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Defines the preferences and strategies for generating a round trip route,
 * returning the travel route to its original starting point.
 */
data class RoundtripProposalRequestDTO(
  /**
   * The starting geographic coordinates in "latitude,longitude" format
   * (e.g. "48.1351,11.5820").
   */
  @JsonProperty("latLng")
  var latLng: String?,

  /**
   * **Required.** Preferences that guide how the system selects and constructs the route.
   * Defines the target duration and fallback strategy.
   */
  @JsonProperty("roundtripPreferences")
  var roundtripPreferences: RoundtripPreferencesRequestDTO,

  /**
   * **Required.** Preferences for isoline rendering on the map.
   */
  @JsonProperty("isolinePreferences")
  var isolinePreferences: RoundtripIsolinesRequestDTO,
) : RouteProposalRequestDTO()
