package com.garnorex.roads.backend

/**
 * Result of a repository call made through BaseRepository.safeApiCall. Failure carries the HTTP
 * status code when the server answered with an error, and null when no answer came (no network,
 * unreadable body).
 */
sealed class ApiResponse<out T> {
    data class Success<out T>(val value: T) : ApiResponse<T>()
    data class Failure(val errorCode: Int? = null, val errorMessage: String? = null) : ApiResponse<Nothing>()
}
