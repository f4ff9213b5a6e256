/*
 * Declares the Retrofit HTTP endpoints for cars and car brands. Each suspend method maps to one
 * request: Path and Query annotations turn arguments into the URL, and Body sends the request DTO
 * as the request body.
 */
package com.garnorex.roads.backend.car

import com.garnorex.roads.backend.api.appv2.carbrands.model.response.CarBrandDTO
import com.garnorex.roads.backend.car.model.response.CarResponseDTO
import com.garnorex.roads.backend.car.model.response.RegionInclusion
import com.garnorex.roads.backend.common.model.response.IdOnlyResponseDTO
import com.garnorex.roads.backend.common.model.response.PageDTO
import com.garnorex.roads.backend.gateway.clean.social.api.car.request.CarRequestDTO

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CarService {

    /**
     * Here size and page choose the slice of this profile's cars. Unlike the single-car calls
     * below, the page result is declared non-nullable.
     */
    @GET("/api/v2/car/user/{profileId}")
    suspend fun getCarsForProfile(
        @Path("profileId") profileId: String,
        @Query("size") size: Int,
        @Query("page") page: Int,
    ): PageDTO<CarResponseDTO>

    /**
     * The optional parameters default to null, and Retrofit leaves a null query parameter out of
     * the URL, so region filtering and nameQuery apply only when given. Because sort is marked
     * encoded, its value is placed into the URL as is and must already be URL-safe.
     */
    @GET("/api/app/v1/carbrands")
    @JvmSuppressWildcards
    suspend fun getCarBrands(
        @Query("region") region: String? = null,
        @Query("regionInclusion") regionInclusion: RegionInclusion? = null,
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("sort", encoded = true) sort: String,
        @Query("nameQuery") nameQuery: String? = null
    ): PageDTO<CarBrandDTO>

    @POST("/api/v2/car")
    suspend fun saveCar(@Body request: CarRequestDTO): CarResponseDTO?

    @PUT("/api/v2/car/{carId}")
    suspend fun editCar(
        @Body request: CarRequestDTO,
        @Path("carId") carId: String
    ): CarResponseDTO?

    @GET("/api/v2/car/{carId}")
    suspend fun getCar(@Path("carId") carId: String): CarResponseDTO?

    @DELETE("/api/v2/car/{carId}")
    suspend fun deleteCar(@Path("carId") carId: String): IdOnlyResponseDTO?
}
