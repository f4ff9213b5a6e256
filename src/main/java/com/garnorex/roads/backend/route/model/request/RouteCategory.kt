/*
 * Lists three route categories: landscape, sightseeing and action.
 */
package com.garnorex.roads.backend.route.model.request

enum class RouteCategory {
  LANDSCAPE,

  SIGHTSEEING,

  ACTION
}
