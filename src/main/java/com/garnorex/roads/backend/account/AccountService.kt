/*
 * Declares the Retrofit endpoints for the signed-in account: loading the current user, deleting an
 * entity, registering and updating devices, and posting legal acceptances. Each method is a
 * suspend function, so Retrofit performs the request and either returns the decoded body or
 * throws. AccountRepository calls each of these inside handleResponse.
 */
package com.garnorex.roads.backend.account

import com.garnorex.roads.backend.account.model.AccountDTO
import com.garnorex.roads.backend.api.appv2.accounts.devices.model.request.CreateDeviceRequestDTO
import com.garnorex.roads.backend.api.appv2.accounts.devices.model.request.UpdateDeviceRequestDTO
import com.garnorex.roads.backend.api.appv2.accounts.devices.model.response.DeviceDTO
import com.garnorex.roads.backend.api.appv2.accounts.legal.model.request.AddAcceptancesRequestDTO
import com.garnorex.roads.backend.api.appv2.accounts.legal.model.response.AcceptancesDTO
import com.garnorex.roads.backend.common.model.response.IdOnlyResponseDTO

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface AccountService {
    /**
     * Each path begins with a slash, so Retrofit resolves it against the host root of the base URL
     * and drops any path segment the base URL carries.
     */
    @GET("/api/app/v1/accounts/me")
    suspend fun getUser(): AccountDTO

    /**
     * Unlike the other paths, this one targets entities rather than accounts/me. The entityId is
     * substituted into the path, and the nullable return type lets Retrofit return null when the
     * response has no body.
     */
    @DELETE("/api/app/v1/entities/{entityId}")
    suspend fun delete(@Path("entityId") entityId: String): IdOnlyResponseDTO?

    @POST("/api/app/v1/accounts/me/devices")
    suspend fun registerDevice(@Body request: CreateDeviceRequestDTO): DeviceDTO

    @PATCH("/api/app/v1/accounts/me/devices/{deviceId}")
    suspend fun updateDevice(@Path("deviceId") deviceId: String, @Body request: UpdateDeviceRequestDTO): DeviceDTO

    @POST("/api/app/v1/accounts/me/acceptances")
    suspend fun addAcceptances(@Body request: AddAcceptancesRequestDTO): AcceptancesDTO
}
