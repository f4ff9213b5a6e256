/*
 * Holds six notification toggles as LiveData, fills them from this device's entry in the user's
 * account, and sends the full set back to the backend whenever one toggle changes. Each change
 * method sets its own flag and then calls uploadChanges. That coroutine reads every flag, so the
 * request holds the new value along with the other five. Call loadNotificationSettings before any
 * change, since all flags start false and an early toggle would upload false for the rest.
 */
package com.garnorex.roads.notification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.garnorex.roads.backend.account.AccountRepository
import com.garnorex.roads.backend.api.appv2.accounts.devices.model.request.UpdateDeviceRequestDTO
import com.garnorex.roads.backend.api.appv2.accounts.devices.model.request.UpdateNotificationSettingsRequestDTO
import com.garnorex.roads.common.id.DeviceId
import com.michaelflisar.lumberjack.core.L
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class NotificationSettingsViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
) : ViewModel() {

    /**
     * Observers see false until loading finishes, and also when no matching device is found.
     */
    private val _notifyAtComments = MutableLiveData(false)
    val notifyAtComments: LiveData<Boolean> = _notifyAtComments

    private val _notifyAtGroups = MutableLiveData(false)
    val notifyAtGroups: LiveData<Boolean> = _notifyAtGroups

    private val _notifyAtLikes = MutableLiveData(false)
    val notifyAtLikes: LiveData<Boolean> = _notifyAtLikes

    private val _notifyAtFollowers = MutableLiveData(false)
    val notifyAtFollowers: LiveData<Boolean> = _notifyAtFollowers

    private val _notifyAtMentions = MutableLiveData(false)
    val notifyAtMentions: LiveData<Boolean> = _notifyAtMentions

    private val _notifyAtShares = MutableLiveData(false)
    val notifyAtShares: LiveData<Boolean> = _notifyAtShares

    fun loadNotificationSettings() {
        viewModelScope.launch {
            // The device is matched by DeviceId.id. If getUser returns null, the devices list is
            // null, or no entry matches, the flags keep their current values.
            accountRepository.getUser()?.devices?.firstOrNull { it.id == DeviceId.id }
                ?.let {
                    // The comparison with true turns a missing settings object or a null field
                    // into false.
                    _notifyAtComments.value = it.notificationSettings?.notifyAtComments == true
                    _notifyAtGroups.value = it.notificationSettings?.notifyAtGroups == true
                    _notifyAtLikes.value = it.notificationSettings?.notifyAtLikes == true
                    _notifyAtFollowers.value = it.notificationSettings?.notifyAtFollowers == true
                    _notifyAtMentions.value = it.notificationSettings?.notifyAtMentions == true
                    _notifyAtShares.value = it.notificationSettings?.notifyAtShares == true
                }
        }
    }

    fun changeLikesSetting(value: Boolean) {
        // The flag must be set before uploadChanges so the launched coroutine reads the new value.
        // Each toggle sends one complete request, not just the changed field.
        _notifyAtLikes.value = value
        uploadChanges()
    }

    fun changeFollowerSetting(value: Boolean) {
        _notifyAtFollowers.value = value
        uploadChanges()
    }

    fun changeCommentsSetting(value: Boolean) {
        _notifyAtComments.value = value
        uploadChanges()
    }

    fun changeGroupsSetting(value: Boolean) {
        _notifyAtGroups.value = value
        uploadChanges()
    }
    fun changeMentionsSetting(value: Boolean) {
        _notifyAtMentions.value = value
        uploadChanges()
    }
    fun changeSharesSetting(value: Boolean) {
        _notifyAtShares.value = value
        uploadChanges()
    }


    private fun uploadChanges() {
        viewModelScope.launch {
            val deviceId = DeviceId.id
            // The token is fetched on every upload; if the await throws, the error is logged and
            // no update is sent.
            val token = try {
                Firebase.messaging.token.await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                L.e(e)
                return@launch
            }
            // The arguments are positional: token, likes, followers, comments, two fixed true
            // values, mentions, groups, shares. Their order must match the DTO constructor, and a
            // null LiveData value is sent as false.
            accountRepository.updateDevice(
                deviceId = deviceId,
                request = UpdateDeviceRequestDTO(
                    notificationSettings = UpdateNotificationSettingsRequestDTO(
                        token,
                        _notifyAtLikes.value == true,
                        _notifyAtFollowers.value == true,
                        _notifyAtComments.value == true,
                        true,
                        true,
                        _notifyAtMentions.value == true,
                        _notifyAtGroups.value == true,
                        _notifyAtShares.value == true,
                    )
                )
            )
        }
    }
}
