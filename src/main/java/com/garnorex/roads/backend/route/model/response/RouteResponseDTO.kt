/*
 * Carries a route's data as a JSON response through Jackson, mixing nullable counters, flags and
 * id lists with non-null base fields that start with defaults. Each property is annotated on its
 * backing field, so the JSON key equals the property name. The class is open, so other response
 * types can inherit every field. One value, isPublished, is derived from status rather than set.
 */
package com.garnorex.roads.backend.route.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.CategorizedUserResponseDTO
import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO
import com.garnorex.roads.backend.route.model.RouteSeason
import com.garnorex.roads.backend.route.model.RouteStatus
import com.garnorex.roads.backend.route.model.request.RouteCategory

open class RouteResponseDTO {
    /**
     * The field: target puts the annotation on the JVM backing field, where Jackson reads it,
     * rather than on the getter.
     */
    @field:JsonProperty("authorId")
    var authorId: String? = null
    @field:JsonProperty("bookmarkedByUser")
    var bookmarkedByUser = false
    @field:JsonProperty("category")
    var category: RouteCategory? = null
    @field:JsonProperty("commentCount")
    var commentCount = 0
    @field:JsonProperty("currentDistance")
    var currentDistance = 0
    @field:JsonProperty("drivenByUser")
    var drivenByUser = false
    @field:JsonProperty("drivingTimeInSeconds")
    var drivingTimeInSeconds = 0.0
    /**
     * Id lists are null until set, and their elements are typed nullable too, so readers must
     * handle both levels.
     */
    @field:JsonProperty("entourageUserIds")
    var entourageUserIds: List<String?>? = null
    @field:JsonProperty("generated")
    var generated = false
    @field:JsonProperty("likeCount")
    var likeCount = 0
    @field:JsonProperty("likedByUser")
    var likedByUser = false
    @field:JsonProperty("likedByUsers")
    var likedByUsers: List<String?>? = null
    @field:JsonProperty("otherUserIds")
    var otherUserIds: List<String?>? = null
    @field:JsonProperty("pictureIds")
    var pictureIds: List<String?>? = null
    @field:JsonProperty("prominentUserIds")
    var prominentUserIds: List<String?>? = null
    @field:JsonProperty("rating")
    var rating = 0.0
    @field:JsonProperty("sponsorName")
    var sponsorName: String? = null
    @field:JsonProperty("storyIds")
    var storyIds: List<String?>? = null
    @field:JsonProperty("suggestedSeasons")
    var suggestedSeasons: List<RouteSeason>? = null
    @field:JsonProperty("totalLengthInMeter")
    var totalLengthInMeter = 0.0
    @field:JsonProperty("verified")
    var verified = false
    @field:JsonProperty("verifiedDrives")
    var verifiedDrives = 0

    /*
       base fields
       ###############
    */
    @field:JsonProperty("id")
    var id: String = ""
    /**
     * Like id, name and the polyline fields are non-null and start as empty strings, so an unset
     * value never reads as null.
     */
    @field:JsonProperty("name")
    var name: String = ""
    @field:JsonProperty("nameEncoded")
    var nameEncoded: String = ""
    @field:JsonProperty("description")
    var description: TranslatedTextDTO = TranslatedTextDTO()
    @field:JsonProperty("geometryPolyline")
    var geometryPolyline: String = ""
    @field:JsonProperty("navigationPointsPolyline")
    var navigationPointsPolyline: String = ""
    @field:JsonProperty("waypointsPolyline")
    var waypointsPolyline: String = ""
    /**
     * Starts as DRAFT, which isPublished treats as unpublished.
     */
    @field:JsonProperty("status")
    var status: RouteStatus = RouteStatus.DRAFT
    @field:JsonProperty("origin")
    var origin: RouteCreationOrigin = RouteCreationOrigin.UNKNOWN

    @field:JsonProperty("likedUserIds")
    var likedUserIds: CategorizedUserResponseDTO = CategorizedUserResponseDTO()

    /*
        derived and calculated fields
        ###############
    */
    val isPublished: Boolean by lazy {
        // Computed on first read and then kept: APPROVED or REVIEW gives true and DRAFT gives
        // false, and a later status change does not update it.
        status in listOf(RouteStatus.APPROVED, RouteStatus.REVIEW)
    }
}
