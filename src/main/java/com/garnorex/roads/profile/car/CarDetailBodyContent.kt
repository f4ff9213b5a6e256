/*
 * Draws the body of a car detail screen as a full-width column with rounded top corners, padding
 * and animated resizing. An optional like gallery and divider come first, followed by the title
 * and four sections filled from fields of the car object. The class keeps its inputs from the
 * constructor and draws them when invoked as a composable. The liked-user ids are read from State
 * during composition, so a change to that list recomposes the gallery and its remaining-like
 * count.
 */
package com.garnorex.roads.profile.car

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garnorex.roads.backend.car.model.response.CarResponseDTO
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * likedUsedIds may hold null, and that null is passed to the gallery unchanged.
 */
class CarDetailBodyContent(private val showLikeGallery: Boolean,
                           private val car: CarResponseDTO,
                           private val title: String,
                           private val likedUsedIds: State<List<String>?>) {

    @Composable
    operator fun invoke() {
        // The background is applied before padding, so the rounded background also covers the 20dp
        // inset, and animateContentSize smooths height changes such as the gallery appearing or
        // disappearing.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(
                    color = MaterialTheme.colorScheme.background,
                    shape =
                        RoundedCornerShape(topStart = 20.dp,
                            topEnd = 20.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp)
                )
                .padding(20.dp)
                .animateContentSize()) {
            // The gallery and its divider appear only when showLikeGallery is set. The remaining
            // count is likeCount minus the number of listed ids, with null counting as zero: 12
            // likes with 5 ids give 7, and 3 likes with null give 3.
            if (this@CarDetailBodyContent.showLikeGallery) {
                // Likes not covered by the listed users
                CarLikeGallery(this@CarDetailBodyContent.likedUsedIds.value,
                               this@CarDetailBodyContent.car.likeCount -
                                   (this@CarDetailBodyContent.likedUsedIds.value?.size ?: 0))
                // The divider sits between the gallery and the title and is drawn at 10% of the
                // onBackground color.
                HorizontalDivider(modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(vertical = 20.dp),
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f))
            }
            Text(text = this@CarDetailBodyContent.title,
                 modifier = Modifier.padding(bottom = 30.dp),
                 color = MaterialTheme.colorScheme.onBackground,
                 style = RoadsByPorscheTheme.typography.title1)
            // Each section has 40dp of bottom padding, so the four sections stack top to bottom in
            // this order with even gaps.
            GeneralSection(Modifier.padding(bottom = 40.dp),
                           this@CarDetailBodyContent.car.registrationDate,
                           this@CarDetailBodyContent.car.mileage,
                           this@CarDetailBodyContent.car.comment)
            EngineSection(Modifier.padding(bottom = 40.dp),
                          this@CarDetailBodyContent.car.power,
                          this@CarDetailBodyContent.car.cubicCapacity,
                          this@CarDetailBodyContent.car.fuelType,
                          this@CarDetailBodyContent.car.transmission,
                          this@CarDetailBodyContent.car.engineTransmissionLayout)
            OriginalitySection(Modifier.padding(bottom = 40.dp),
                               this@CarDetailBodyContent.car.manufactorPlace,
                               this@CarDetailBodyContent.car.manufactorDate,
                               this@CarDetailBodyContent.car.manufactorCertificate,
                               this@CarDetailBodyContent.car.matchingNumbers,
                               this@CarDetailBodyContent.car.colorMatching)
            MiscellaneousSection(Modifier.padding(bottom = 40.dp),
                                 this@CarDetailBodyContent.car.bodyStyle,
                                 this@CarDetailBodyContent.car.numberOfDoors,
                                 this@CarDetailBodyContent.car.numberOfSeats,
                                 this@CarDetailBodyContent.car.colorExterior,
                                 this@CarDetailBodyContent.car.colorInterior,
                                 this@CarDetailBodyContent.car.steeringWheelPosition)
        }
    }
}
