/*
 * Resolves a Locale's country to a RegionCode by matching its lowercased country code against each
 * entry, giving UNKNOWN for a null locale or an unlisted country.
 */
package com.garnorex.roads.common.localization

import java.util.Locale

enum class RegionCode(val code: String) {
    US("us"),
    CA("ca"),
    DE("de"),
    FR("fr"),
    TW("tw"),
    ES("es"),
    EN("en"),
    CN("cn"),
    GB("gb"),
    NL("nl"),
    JP("jp"),
    UNKNOWN("unknown");

    companion object {
        fun fromLocale(locale: Locale?): RegionCode {
            locale?.let {
                entries.find {
                    // For example Locale.CANADA has country "CA", lowercased to "ca", giving CA.
                    it.code == locale.country.lowercase()
                }?.let {
                    return it
                }
            }
            return UNKNOWN
        }
    }
}
