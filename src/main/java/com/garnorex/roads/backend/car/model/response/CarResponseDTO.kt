/*
 * Carries one car's profile to JSON clients, together with social counters and the user ids linked
 * to the car. Each value is named by an explicit JSON key. The car attributes use enum types from
 * the shared car profile package. Likes are given two ways: a plain count with a flag for the
 * requesting user, and a categorized object, likedUserIds.
 */
package com.garnorex.roads.backend.car.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.CategorizedUserResponseDTO
import com.garnorex.roads.profile.car.properties.CarBodyStyle
import com.garnorex.roads.profile.car.properties.CarEngineTransmissionLayout
import com.garnorex.roads.profile.car.properties.CarFuelType
import com.garnorex.roads.profile.car.properties.CarNumberOfDoors
import com.garnorex.roads.profile.car.properties.CarSteeringWheelPosition
import com.garnorex.roads.profile.car.properties.CarTransmission

import java.util.Date

/**
 * Each parameter has a default, so the JVM class also gets a no-argument constructor, and because
 * every property is a var, a mapper can build an empty instance and fill it field by field. Only
 * id, likeCount, commentCount and likedByUser are non-null, starting as "", 0, 0 and false; every
 * other field starts as null. The data class equals and hashCode read every property, including
 * the mutable Date and List references, so changing one after an instance is stored in a hashed
 * collection changes its hash code.
 */
data class CarResponseDTO(
        @JsonProperty("id")
        var id: String = "",
        @JsonProperty("userId")
        var userId: String? = null,
        @JsonProperty("likeCount")
        var likeCount: Int = 0,
        @JsonProperty("commentCount")
        var commentCount: Int = 0,
        @JsonProperty("likedByUser")
        var likedByUser: Boolean = false,
        @JsonProperty("brand")
        var brand: String? = null,
        @JsonProperty("model")
        var model: String? = null,
        @JsonProperty("constructionDate")
        var constructionDate: Date? = null,
        @JsonProperty("comment")
        var comment: String? = null,
        @JsonProperty("pictureIds")
        var pictureIds: List<String>? = null,
        @JsonProperty("cubicCapacity")
        var cubicCapacity: Int? = null,
        @JsonProperty("power")
        var power: Int? = null,
        @JsonProperty("fuelType")
        var fuelType: CarFuelType? = null,
        @JsonProperty("transmission")
        var transmission: CarTransmission? = null,
        @JsonProperty("bodyStyle")
        var bodyStyle: CarBodyStyle? = null,
        @JsonProperty("colorExterior")
        var colorExterior: String? = null,
        @JsonProperty("colorInterior")
        var colorInterior: String? = null,
        @JsonProperty("engineTransmissionLayout")
        var engineTransmissionLayout: CarEngineTransmissionLayout? = null,
        @JsonProperty("mileage")
        var mileage: Int? = null,
        @JsonProperty("numberOfDoors")
        var numberOfDoors: CarNumberOfDoors? = null,
        @JsonProperty("numberOfSeats")
        var numberOfSeats: Int? = null,
        @JsonProperty("steeringWheelPosition")
        var steeringWheelPosition: CarSteeringWheelPosition? = null,
        @JsonProperty("registrationDate")
        var registrationDate: Date? = null,
        @JsonProperty("manufactorPlace")
        var manufactorPlace: String? = null,
        @JsonProperty("manufactorDate")
        var manufactorDate: Date? = null,
        @JsonProperty("manufactorCertificate")
        var manufactorCertificate: Boolean? = null,
        @JsonProperty("matchingNumbers")
        var matchingNumbers: Boolean? = null,
        @JsonProperty("colorMatching")
        var colorMatching: Boolean? = null,
        @JsonProperty("otherUserIds")
        var otherUserIds: List<String>? = null,
        @JsonProperty("entourageUserIds")
        var entourageUserIds: List<String>? = null,
        @JsonProperty("prominentUserIds")
        var prominentUserIds: List<String>? = null,
        @JsonProperty("likedUserIds")
        var likedUserIds: CategorizedUserResponseDTO? = null
)
