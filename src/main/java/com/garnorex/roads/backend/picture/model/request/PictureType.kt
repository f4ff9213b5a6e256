/*
 * Lists the picture categories, each tied to a lowercase snake_case wire value that Jackson writes
 * in place of the constant name.
 */
package com.garnorex.roads.backend.picture.model.request

import com.fasterxml.jackson.annotation.JsonValue

enum class PictureType(@field:JsonValue val value: String) {
  CAR_GALLERY("car_gallery"),
  STORY("story"),
  ROUTE("route"),
  PROFILE_PICTURE("profile_picture"),
  PROFILE_HEADER("profile_header"),
  PROFILE_GALLERY("profile_gallery"),
  COMMENT("comment"),
  TOUR("tour");

  /**
   * Returns the wire value, so string templates and logs show "car_gallery" rather than
   * CAR_GALLERY.
   */
  override fun toString(): String {
    return value
  }
}
