/*
 * Maps a Locale to its country name via displayCountry, in the default display locale.
 */
package com.garnorex.roads.profile

import java.util.Locale

object ProfileEditModalCountryName: (Locale) -> String {

    override fun invoke(item: Locale): String = item.displayCountry
}
