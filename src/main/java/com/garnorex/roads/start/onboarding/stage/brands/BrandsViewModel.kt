/*
 * Tracks a set of selected brand IDs and supplies paged brand lists for a region, split into
 * promoted and non-promoted. Both list methods first cache the repository flow in viewModelScope
 * and then drop items with repeated ids. The cache therefore keeps the raw pages, and only the
 * emitted data is deduplicated.
 */
package com.garnorex.roads.start.onboarding.stage.brands

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.garnorex.roads.backend.api.appv2.carbrands.model.response.CarBrandDTO
import com.garnorex.roads.backend.car.CarRepository
import com.garnorex.roads.common.removeDuplicates
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class BrandsViewModel @Inject constructor(
    var carRepository: CarRepository,
) : ViewModel() {

    /**
     * Because this is a set, selecting an id twice stores it once, and deselecting an absent id
     * changes nothing.
     */
    private val _selectedBrands: MutableSet<String> = mutableSetOf()
    /**
     * Returns the live backing set rather than a copy, so later selections show through it.
     */
    val selectedBrands: Set<String>
        get() = _selectedBrands

    fun selectBrand(id: String) {
        _selectedBrands.add(id)
    }

    fun deselectBrand(id: String) {
        _selectedBrands.remove(id)
    }

    fun getPromotedCarBrandsForRegionAsFlow(region: String): Flow<PagingData<CarBrandDTO>> {
        return carRepository.getPromotedCarBrandsForRegionAsFlow(region)
            .cachedIn(viewModelScope)
            .removeDuplicates { it.id }
    }

    fun getNonPromotedCarBrandsForRegionAsFlow(region: String): Flow<PagingData<CarBrandDTO>> {
        return carRepository.getNonPromotedCarBrandsForRegionAsFlow(region)
            .cachedIn(viewModelScope)
            .removeDuplicates { it.id }
    }
}
