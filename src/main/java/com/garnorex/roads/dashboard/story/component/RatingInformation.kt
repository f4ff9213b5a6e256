/*
 * Holds a named rating score together with the maximum score it can reach.
 */
package com.garnorex.roads.dashboard.story.component

data class RatingInformation(
    var ratingName: String,
    var rating: Int,
    var maxRating: Int
)
