/*
 * Sort directions, offered in both upper and lower case spellings.
 */
package com.garnorex.roads.backend.common.model

enum class SortDirection(val value: String) {
    ASC("ASC"), DESC("DESC"), asc("asc"), desc("desc"),
}
