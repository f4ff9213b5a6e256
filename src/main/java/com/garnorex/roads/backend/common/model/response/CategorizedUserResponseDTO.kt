/*
 * Groups user ids into three categories, each list defaulting to empty.
 */
package com.garnorex.roads.backend.common.model.response

data class CategorizedUserResponseDTO(
    val prominentUserIds: List<String> = emptyList(),
    val entourageUserIds: List<String> = emptyList(),
    val otherUserIds: List<String> = emptyList(),
)
