/*
 * Exposes car and car brand data to the app by wrapping CarService. List endpoints become paged
 * Flows, each built by a Pager around a paging source. Single requests for all brands, and for
 * creating, editing, loading or deleting a car, run through handleResponse from BaseRepository.
 * Each of those calls passes a message that names the request and its arguments.
 */
package com.garnorex.roads.backend.car

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.garnorex.roads.backend.BaseRepository
import com.garnorex.roads.backend.api.appv2.carbrands.model.response.CarBrandDTO
import com.garnorex.roads.backend.car.model.response.CarResponseDTO
import com.garnorex.roads.backend.car.model.response.RegionInclusion
import com.garnorex.roads.backend.common.model.SortDirection
import com.garnorex.roads.backend.common.model.SortOption
import com.garnorex.roads.backend.common.model.withDirection
import com.garnorex.roads.backend.common.model.response.IdOnlyResponseDTO
import com.garnorex.roads.backend.common.model.response.PageDTO
import com.garnorex.roads.backend.gateway.clean.social.api.car.request.CarRequestDTO

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class CarRepository @Inject constructor(
    private val carService: CarService
) : BaseRepository() {

    /**
     * Each page asks for 10 cars, and the first load also asks for 10. Whenever the current source
     * is invalidated, Pager calls the factory again, so each generation gets a new CarPagingSource
     * bound to the same profileId.
     */
    fun getCarsForProfileAsFlow(profileId: String): Flow<PagingData<CarResponseDTO>> =
        Pager(
            config = PagingConfig(pageSize = 10, initialLoadSize = 10),
            pagingSourceFactory = { CarPagingSource(profileId = profileId, carService = carService) }
        ).flow

    /**
     * Asks for brands that are tied to the region, ordered by promotion position ascending. The
     * non-promoted flow below sends the same region with EXCLUDE and sorts by name instead.
     */
    fun getPromotedCarBrandsForRegionAsFlow(region: String): Flow<PagingData<CarBrandDTO>> =
        Pager(
            config = PagingConfig(pageSize = 10, initialLoadSize = 10),
            pagingSourceFactory = {
                CarBrandsPagingSource(
                    region = region,
                    regionInclusion = RegionInclusion.INCLUDE,
                    sort = SortOption.CarBrands.PROMOTION_POSITION,
                    sortDirection = SortDirection.asc,
                    carService = carService
                )
            }
        ).flow

    fun getNonPromotedCarBrandsForRegionAsFlow(region: String): Flow<PagingData<CarBrandDTO>> =
        Pager(
            config = PagingConfig(pageSize = 10, initialLoadSize = 10),
            pagingSourceFactory = {
                CarBrandsPagingSource(
                    region = region,
                    regionInclusion = RegionInclusion.EXCLUDE,
                    sort = SortOption.CarBrands.NAME,
                    sortDirection = SortDirection.asc,
                    carService = carService
                )
            }
        ).flow

    /**
     * Sends one request for page 0 with size 500 rather than paging, so at most the first 500
     * brands in ascending name order come back. A 501st brand would not appear in the list.
     */
    suspend fun getAllCarBrands(): List<CarBrandDTO>? =
        handleResponse("Error loading all car brands.") {
            carService.getCarBrands(
                size = 500,
                page = 0,
                sort = SortOption.CarBrands.NAME.withDirection(SortDirection.asc)
            )?.elements
        }

    /**
     * The request DTO is interpolated into the error message, so its string form is what
     * identifies the failed save.
     */
    suspend fun saveCar(request: CarRequestDTO): CarResponseDTO? =
        handleResponse("Error saving car with parameter request: $request") {
            carService.saveCar(request)
        }

    suspend fun editCar(request: CarRequestDTO, carId: String): CarResponseDTO? =
        handleResponse("Error editing car with id $carId and parameter request: $request") {
            carService.editCar(request, carId)
        }

    suspend fun getCar(carId: String): CarResponseDTO? =
        handleResponse("Error loading car with id: $carId") {
            carService.getCar(carId)
        }

    suspend fun deleteCar(carId: String): IdOnlyResponseDTO? =
        handleResponse("Error deleting car with id: $carId") {
            carService.deleteCar(carId)
        }
}
