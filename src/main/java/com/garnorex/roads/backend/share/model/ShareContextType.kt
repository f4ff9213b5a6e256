/*
 * Serialization values for the two contexts a share can belong to.
 */
package com.garnorex.roads.backend.share.model

import com.fasterxml.jackson.annotation.JsonValue

enum class ShareContextType(@field:JsonValue val value: String) {
  GROUP("group"),
  PROFILE("profile")
}
