/*
 * Wraps each AccountService call in BaseRepository.handleResponse, together with an error message
 * that names the call and its arguments, so the account, device and legal-acceptance requests all
 * go through one place. Most methods return whatever handleResponse yields for its block, while
 * delete reduces the outcome to a Boolean.
 */
package com.garnorex.roads.backend.account

import com.garnorex.roads.backend.BaseRepository
import com.garnorex.roads.backend.account.model.AccountDTO
import com.garnorex.roads.backend.api.appv2.accounts.devices.model.request.CreateDeviceRequestDTO
import com.garnorex.roads.backend.api.appv2.accounts.devices.model.request.UpdateDeviceRequestDTO
import com.garnorex.roads.backend.api.appv2.accounts.devices.model.response.DeviceDTO
import com.garnorex.roads.backend.api.appv2.accounts.legal.model.request.AddAcceptancesRequestDTO
import com.garnorex.roads.backend.api.appv2.accounts.legal.model.response.AcceptancesDTO

import javax.inject.Inject

/**
 * The injected AccountService is the repository's only state.
 */
class AccountRepository @Inject constructor(
    private val accountService: AccountService,
) : BaseRepository() {

    suspend fun getUser() = handleResponse("Error loading user.") {
        accountService.getUser()
    }

    /**
     * The service's response body is discarded, so callers learn only whether the block ran to its
     * end. Any path where handleResponse does not finish the block leaves the result false.
     */
    suspend fun delete(entityId: String): Boolean {
        // Only set once the service call has completed without an error
        var success = false
        handleResponse("Error deleting user with id: $entityId") {
            accountService.delete(entityId)
            success = true
        }
        return success
    }

    suspend fun registerDevice(request: CreateDeviceRequestDTO) =
        handleResponse("Error creating device with params: $request") {
            accountService.registerDevice(
                request
            )
        }

    suspend fun updateDevice(deviceId: String, request: UpdateDeviceRequestDTO) =
        handleResponse("Error updating device with params: $request") {
            accountService.updateDevice(
                deviceId,
                request
            )
        }

    suspend fun addAcceptances(acceptances: AddAcceptancesRequestDTO) =
        handleResponse("Error sending acceptances: $acceptances") {
            accountService.addAcceptances(acceptances)
        }
}
