/*
 * Supplier that formats the current recommended title and description into one string, reading
 * both State values anew on every call.
 */
package com.garnorex.roads.route.generation.modal

import androidx.compose.runtime.State

class RecommendedTextsSummary(
    private val recommendedTitle: State<String>,
    private val recommendedDescription: State<String>,
) : () -> String {
    override fun invoke(): String {
        return "recommendedTitle: ${recommendedTitle.value}, recommendedDescription: ${recommendedDescription.value}"
    }
}
