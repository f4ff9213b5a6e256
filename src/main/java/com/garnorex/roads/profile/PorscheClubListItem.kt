/*
 * Pairs one country code with its club names; both default to empty.
 */
package com.garnorex.roads.profile

data class PorscheClubListItem(
  var countryCode: String = "",
  var clubs: List<String> = emptyList()
)
