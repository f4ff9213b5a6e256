/*
 * Content states, each carrying a string value equal to its name.
 */
package com.garnorex.roads.backend.common.model

enum class Status(val value: String) {
    REVIEW("REVIEW"), APPROVED("APPROVED"), DRAFT("DRAFT")
}
