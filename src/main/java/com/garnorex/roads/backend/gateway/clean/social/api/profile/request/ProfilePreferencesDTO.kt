/*
 * Nullable lists of car brands, routes and destinations, each left null unless set.
 */
package com.garnorex.roads.backend.gateway.clean.social.api.profile.request

data class ProfilePreferencesDTO(
        var carBrands: List<String>? = null,
        var routes: List<String>? = null,
        var destinations: List<String>? = null
)
