package com.garnorex.roads.backend.feedback

import com.garnorex.roads.backend.BaseRepository
import com.garnorex.roads.common.logging.LogManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FeedbackRepository @Inject constructor(
    private val logManager: LogManager,
    private val feedbackService: FeedbackService,
) : BaseRepository() {

    /**
     * The log files (and the device info file) are attached only with the user's data permission.
     * Returns true once the server accepted the feedback.
     */
    suspend fun sendFeedback(email: String, description: String, dataPermission: Boolean): Boolean {
        var success = false
        handleResponse("Error sending feedback.") {
            val parts = mutableListOf(
                MultipartBody.Part.createFormData("email", email),
                MultipartBody.Part.createFormData("description", description),
                MultipartBody.Part.createFormData("dataPermission", dataPermission.toString()),
            )
            if (dataPermission) {
                withContext(Dispatchers.IO) { logManager.compileLogs() }.forEach {
                    parts += MultipartBody.Part.createFormData("logs", it.name, it.asRequestBody("text/plain".toMediaType()))
                }
            }
            feedbackService.sendFeedback(parts)
            success = true
        }
        return success
    }
}
