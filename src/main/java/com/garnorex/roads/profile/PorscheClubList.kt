/*
 * Wraps a list of country entries; defaults make a no-argument constructor possible.
 */
package com.garnorex.roads.profile

data class PorscheClubList(
  var clubsList: List<com.garnorex.roads.profile.PorscheClubListItem> = emptyList()
)
