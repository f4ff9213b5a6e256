/*
 * Isoline kinds for roundtrip requests, written to JSON as their lowercase value through
 * @JsonValue.
 */
package com.garnorex.roads.backend.route.model.request

import com.fasterxml.jackson.annotation.JsonValue

enum class RoundtripIsolineRequestType (@JsonValue val value: String) {
  ISOCHRONE("isochrone"),
  ISODISTANCE("isodistance"),
}
