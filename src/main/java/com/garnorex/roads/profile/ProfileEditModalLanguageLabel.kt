/*
 * Turns a language code into its display name; for example, "de" gives "German" under an English
 * default locale.
 */
package com.garnorex.roads.profile

import java.util.Locale

object ProfileEditModalLanguageLabel : (String) -> CharSequence {

    override fun invoke(item: String): CharSequence {
        return Locale(item, "").displayLanguage
    }
}
