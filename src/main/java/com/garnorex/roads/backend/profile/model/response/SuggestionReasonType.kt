/*
 * Kinds of entity a suggestion reason can name, which Jackson writes by enum name.
 */
package com.garnorex.roads.backend.profile.model.response

enum class SuggestionReasonType {

  CAR_BRAND,

  STORY,

  GROUP,

  DESTINATION_CATEGORY
}
