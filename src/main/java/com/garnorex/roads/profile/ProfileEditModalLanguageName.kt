package com.garnorex.roads.profile

import java.util.Locale

/**
 * Text follows the default locale; a locale without a language gives empty text.
 */
object ProfileEditModalLanguageName: (Locale) -> String {
    // Convert Locale to its language display name
    override fun invoke(item: Locale): String = item.displayLanguage
}
