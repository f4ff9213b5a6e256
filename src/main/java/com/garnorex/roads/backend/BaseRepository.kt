package com.garnorex.roads.backend

import com.michaelflisar.lumberjack.core.L
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * Base of every repository. handleResponse logs a failed call with its message and returns null;
 * safeApiCall wraps the outcome in an ApiResponse. Cancellation is passed on in both.
 */
abstract class BaseRepository {

    protected suspend fun <T> handleResponse(errorMessage: String, block: suspend () -> T): T? {
        return try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            L.e(e) { errorMessage }
            null
        }
    }

    protected suspend fun <T> safeApiCall(block: suspend () -> T): ApiResponse<T> {
        return try {
            ApiResponse.Success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            L.e(e)
            ApiResponse.Failure(e.code(), e.message())
        } catch (e: Exception) {
            L.e(e)
            ApiResponse.Failure(null, e.message)
        }
    }
}
