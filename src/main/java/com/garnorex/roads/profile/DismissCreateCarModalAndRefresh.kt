/*
 * Callable that closes the create-car modal and then reloads the car paging list, if one was
 * supplied.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems

import com.garnorex.roads.backend.car.model.response.CarResponseDTO

internal class DismissCreateCarModalAndRefresh(
    private val cars: LazyPagingItems<CarResponseDTO>?,
    private val showCreateCarModal: MutableState<Boolean>
): () -> Unit {

    override fun invoke() {
        showCreateCarModal.value = false
        // Skipped when cars is null.
        cars?.refresh()
    }

}
