/*
 * Turns a club's country code into a country name in the default locale's language.
 */
package com.garnorex.roads.profile

import java.util.Locale

internal object CountryNameProvider : (PorscheClubListItem) -> String {
    override fun invoke(club: PorscheClubListItem): String = Locale("", club.countryCode).displayCountry
}
