package com.garnorex.roads.backend.route.model.request

import com.fasterxml.jackson.annotation.JsonValue

/**
 * JSON reads and writes the lowercase value, such as "user_profile", never the constant name.
 */
enum class RouteFallbackStrategy(@JsonValue val value: String) {
  /**
   * Randomly picks based on the route scopes given from the cluster.
   */
  RANDOM("random"),

  /**
   * Relies on the user profile, which often contains Vehicle Configurations
   * that help determine what route scopes this user might like.
   */
  USER_PROFILE("user_profile"),
}
