package com.garnorex.roads.backend.feedback

import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FeedbackService {
    /**
     * Multipart form: email, description, dataPermission, and one "logs" file part per log file
     * when the user allowed sharing data.
     */
    @Multipart
    @POST("/api/app/v1/feedback")
    suspend fun sendFeedback(@Part parts: List<@JvmSuppressWildcards MultipartBody.Part>)
}
