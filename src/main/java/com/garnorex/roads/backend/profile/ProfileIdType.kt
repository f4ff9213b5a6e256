/*
 * Tells getExtendedProfile whether its path key is a profile id or a handle.
 */
package com.garnorex.roads.backend.profile

enum class ProfileIdType {
  ID,
  HANDLE
}
