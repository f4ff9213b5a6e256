/*
 * Lists preferred route environments; JSON uses each constant's string value.
 */
package com.garnorex.roads.backend.route.model.request

import com.fasterxml.jackson.annotation.JsonValue

enum class RoutePreferencesPreferredEnvironments(@JsonValue val value: String) {
  COUNTRYSIDE("countryside"),
  FOREST("forest"),
  MOUNTAIN("mountain"),
  SHORE("shore"),
  SCENIC("scenic"),

  /**
   * Its JSON value stays uppercase, unlike the others.
   */
  UNKNOWN("UNKNOWN"),
}
