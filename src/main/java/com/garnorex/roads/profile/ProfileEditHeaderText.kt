/*
 * Returns the text given at construction, unchanged, on every invoke.
 */
package com.garnorex.roads.profile

class ProfileEditHeaderText(
    private val text: String
): () -> String {
    override fun invoke(): String = text
}
