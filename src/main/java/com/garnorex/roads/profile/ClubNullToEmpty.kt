/*
 * Maps a possibly null club value to a string, turning null into an empty string.
 */
package com.garnorex.roads.profile

internal object ClubNullToEmpty : (String?) -> String {
    override fun invoke(value: String?): String = value.orEmpty()
}
