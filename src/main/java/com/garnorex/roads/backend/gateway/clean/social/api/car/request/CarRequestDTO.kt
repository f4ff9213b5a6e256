/*
 * Carries the car details a client sends in a JSON request body, for Jackson to read into one
 * Kotlin object. Each property is bound to a fixed JSON key through its annotation, and the
 * enum-typed fields take their values from the car property types in the profile package. Because
 * every constructor parameter has a default, Kotlin also emits a no-argument constructor, and the
 * var properties give Jackson setters to fill.
 */
package com.garnorex.roads.backend.gateway.clean.social.api.car.request

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.profile.car.properties.CarBodyStyle
import com.garnorex.roads.profile.car.properties.CarEngineTransmissionLayout
import com.garnorex.roads.profile.car.properties.CarFuelType
import com.garnorex.roads.profile.car.properties.CarNumberOfDoors
import com.garnorex.roads.profile.car.properties.CarSteeringWheelPosition
import com.garnorex.roads.profile.car.properties.CarTransmission
import java.util.Date

/**
 * Only brand and model default to an empty string, so a request without them still gives non-null
 * text, while every other field stays null when its key is absent. Both dates are read in UTC from
 * text such as "2020-05-01T10:00:00.000+0000", where the trailing Z pattern letter expects a
 * numeric offset like +0000.
 */
data class CarRequestDTO(
    //Common
    @JsonProperty("brand")
    var brand: String = "",
    @JsonProperty("model")
    var model: String = "",
    @JsonProperty("constructionDate")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ", timezone = "UTC")
    var constructionDate: Date? = null,
    @JsonProperty("comment")
    var comment: String? = null,
    @JsonProperty("pictureIds")
    var pictureIds: List<String>? = null,

    //Technical Data
    @JsonProperty("cubicCapacity")
    var cubicCapacity: Int? = null,
    @JsonProperty("power")
    var power: Int? = null,
    @JsonProperty("fuelType")
    var fuelType: CarFuelType? = null,
    @JsonProperty("transmission")
    var transmission: CarTransmission? = null,

    //General Data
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

    //Specific Data
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ", timezone = "UTC")
    @JsonProperty("registrationDate") var registrationDate: Date? = null,
    @JsonProperty("manufactorPlace")
    var manufactorPlace: String? = null,
    @JsonProperty("manufactorCertificate")
    var manufactorCertificate: Boolean? = null,
    @JsonProperty("matchingNumbers")
    var matchingNumbers: Boolean? = null,
    @JsonProperty("colorMatching")
    var colorMatching: Boolean? = null
)
