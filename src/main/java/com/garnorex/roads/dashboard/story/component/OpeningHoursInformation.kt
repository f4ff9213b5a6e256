/*
 * Groups mutable date, day and hours strings into one value whose equality compares all three.
 */
package com.garnorex.roads.dashboard.story.component

data class OpeningHoursInformation(
    var dateString: String,
    var dayString: String,
    var hoursString: String,
)
