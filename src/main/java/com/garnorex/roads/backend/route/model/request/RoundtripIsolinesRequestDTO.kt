package com.garnorex.roads.backend.route.model.request

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Preferences for isoline rendering on the map during roundtrip planning.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class RoundtripIsolinesRequestDTO(
  /**
   * Whether isolines should be rendered on the map.
   */
  @JsonProperty("enabled")
  var enabled: Boolean? = null,

  /**
   * The semantic type of isolines to render.
   */
  @JsonProperty("type")
  var type: RoundtripIsolineRequestType? = null,

  /**
   * Whether edge simplification is applied to reduce the number of vertices in
   * the isoline geometry.
   */
  @JsonProperty("simplified")
  var simplified: Boolean? = null,

  /**
   * The smoothness factor of the isolines in meters used for geometry simplification.
   */
  @JsonProperty("smoothnessFactorInMeters")
  var smoothnessFactorInMeters: Float? = null,

  /**
   * Custom step thresholds for generating isolines. Each entry produces one isoline.
   */
  @JsonProperty("steps")
  var steps: List<Float>? = null,
)
