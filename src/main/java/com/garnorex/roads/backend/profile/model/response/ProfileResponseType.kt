/*
 * Profile kinds that Jackson writes as their short value string rather than the enum name.
 */
package com.garnorex.roads.backend.profile.model.response

import com.fasterxml.jackson.annotation.JsonValue

enum class ProfileResponseType(
  @JsonValue
  var value: String) {
  APP_PROFILE("a"),
  COMPANY_PROFILE("b")
}
