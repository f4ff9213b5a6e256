/*
 * Maps a java.util.Locale to one of a fixed set of languages by comparing the locale's lowercased
 * language code with each entry's code; a null locale or an unlisted code gives UNKNOWN.
 */
package com.garnorex.roads.common.localization

import java.util.Locale

enum class Language(val code: String) {
    ENGLISH("en"),
    ENGLISH_GB("en"),
    GERMAN("de"),
    FRENCH("fr"),
    FRENCH_CA("fr"),
    DUTCH("nl"),
    SPANISH("es"),
    JAPANESE("ja"),
    CHINESE_SIMPLIFIED("zh"),
    CHINESE_TRADITIONAL("zh"),
    KOREAN("ko"),
    POLISH("pl"),
    ITALIAN("it"),
    BULGARIAN("bg"),
    CZECH("cs"),
    DANISH("da"),
    ESTONIAN("et"),
    FINISH("fi"),
    GREEK("el"),
    HUNGARIAN("hu"),
    LATVIAN("lv"),
    LITHUANIAN("lt"),
    ROMANIAN("ro"),
    SLOVAK("sk"),
    SLOVENIAN("sl"),
    SWEDISH("sv"),
    PORTUGUESE("pt"),
    PORTUGUESE_BRAZILIAN("pt"),
    RUSSIAN("ru"),
    UNKNOWN("unknown");

    companion object {
        fun fromLocale(locale: Locale?): Language {
            locale?.let {
                // Several entries share a code, so find returns the first declared one: "en" gives
                // ENGLISH, never ENGLISH_GB, and likewise for FRENCH_CA, CHINESE_TRADITIONAL and
                // PORTUGUESE_BRAZILIAN.
                entries.find {
                    it.code == locale.language.lowercase()
                }?.let {
                    return it
                }
            }
            return UNKNOWN
        }
    }
}
