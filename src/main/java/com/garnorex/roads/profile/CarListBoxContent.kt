/*
 * Shows the paged cars as a horizontal row that snaps to whole cards, each card as wide as the
 * available width minus the side padding. Each loaded car becomes one CarItem. Its first picture
 * id and its construction year are derived from the DTO before the card is built. Tapping a card
 * passes that car's id to the caller's callback.
 */
package com.garnorex.roads.profile

import android.icu.util.Calendar
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.garnorex.roads.backend.car.model.response.CarResponseDTO
import com.garnorex.roads.profile.car.CarItem

/**
 * The list state comes from the caller and is shared with the snap fling, so the caller can read
 * or restore the scroll position.
 */
internal class CarListBoxContent(
    private val carListState: LazyListState,
    private val padding: Dp,
    private val cars: LazyPagingItems<CarResponseDTO>,
    private val onCarClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        BoxWithConstraints {
            // Built on the same state as the row, so a fling settles on an item edge instead of
            // stopping midway.
            val fling = rememberSnapFlingBehavior(
                lazyListState = carListState,
            )
            val contentPadding = PaddingValues(horizontal = padding)
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = carListState,
                contentPadding = contentPadding,
                horizontalArrangement = Arrangement.spacedBy(9.dp),
                flingBehavior = fling
            ) {
                // Keys each slot by car id so cards keep their identity as pages load; ids must be
                // unique among loaded items, because lazy lists reject duplicate keys.
                items(cars.itemCount, cars.itemKey(CarResponseDTO::id)) { index ->
                    val car = cars[index]
                    // A null entry is a placeholder for an item that has not loaded yet, and that
                    // slot stays empty.
                    if (car != null) {
                        // The takeIf guard yields null for an empty list, where get(0) would
                        // throw, so a missing or empty picture list gives a null image id.
                        val pictureId = car.pictureIds?.takeIf {
                            it.isNotEmpty()
                        }?.get(0)
                        // The year is read in the device's default time zone, and a missing date
                        // gives a null year.
                        val year = car.constructionDate?.let { date ->
                            Calendar.getInstance().apply { time = date }[Calendar.YEAR]
                        }
                        // With maxWidth 360dp and padding 16dp the card is 328dp wide, which
                        // exactly fills the gap left by the row's content padding.
                        CarItem(
                            modifier = Modifier.width(maxWidth - padding * 2),
                            imageId = pictureId,
                            brand = car.brand,
                            model = car.model,
                            mileage = car.mileage,
                            cubicCapacity = car.cubicCapacity,
                            power = car.power,
                            constructionYear = year,
                            onClick = { onCarClick(car.id) }
                        )
                    }
                }
            }
        }
    }
}
