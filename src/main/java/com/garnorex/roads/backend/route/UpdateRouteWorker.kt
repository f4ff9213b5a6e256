/*
 * Runs as a WorkManager job that turns its input Data into a route update. It reads the route id
 * and optional name, description, seasons, publish flag and picture ids, builds an
 * AcceptRouteProposalRequestDTO, and sends it through RouteRepository.updateRoute. When the
 * repository returns a route, its id is emitted as output for later work; a missing id or a null
 * result ends the job with failure.
 */
package com.garnorex.roads.backend.route

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters

import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.route.model.RouteSeason
import com.garnorex.roads.backend.route.model.request.AcceptRouteProposalRequestDTO

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class UpdateRouteWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val routeRepository: RouteRepository,
) : CoroutineWorker(context, params) {

    companion object {
        const val INPUT_ROUTE_ID = "UpdateRouteWorker.inputRouteId"
        const val INPUT_NAME = "UpdateRouteWorker.inputName"
        const val INPUT_DESCRIPTION = "UpdateRouteWorker.inputDescription"
        const val INPUT_SUGGESTED_SEASONS = "UpdateRouteWorker.inputSuggestedSeasons"
        const val INPUT_PUBLISHED = "UpdateRouteWorker.inputPublished"
        const val OUTPUT_ROUTE_ID = "CreateRouteWorker.outputRouteId"
        const val INPUT_IMAGE_IDS = "PictureUploadWorker.outputImageId" // Use the same as the PictureUploadWorker output!
    }

    override suspend fun doWork(): Result {
        // Each text input is read as a plain string first, then as the first element of a string
        // array under the same key.
        val routeId = inputData.getString(INPUT_ROUTE_ID) ?: inputData.getStringArray(INPUT_ROUTE_ID)?.getOrNull(0)
        val name = inputData.getString(INPUT_NAME) ?: inputData.getStringArray(INPUT_NAME)?.getOrNull(0)
        val description = inputData.getString(INPUT_DESCRIPTION) ?: inputData.getStringArray(INPUT_DESCRIPTION)?.getOrNull(0)
        val suggestedSeasons = inputData.getStringArray(INPUT_SUGGESTED_SEASONS)
        // A stored true wins at once; otherwise the first element of a boolean array is used, so a
        // stored false with no array gives false.
        val published = if (inputData.getBoolean(INPUT_PUBLISHED, false)) inputData.getBoolean(INPUT_PUBLISHED, false)
        else (inputData.getBooleanArray(INPUT_PUBLISHED)?.getOrNull(0) ?: false)
        val imageIds = inputData.getStringArray(INPUT_IMAGE_IDS)
        // A null or empty id fails without retry, so nothing is sent to the server.
        if (routeId.isNullOrEmpty()) {
            L.e { "Couldn't start UpdateRouteWorker. Missing mandatory params. Input data: $inputData" }
            return Result.failure()
        } else {
            // RouteSeason.valueOf throws on any unknown season name; absent picture ids become an
            // empty list, while absent text stays null.
            val dto = AcceptRouteProposalRequestDTO(
                name = name,
                description = description,
                suggestedSeasons = suggestedSeasons?.map { RouteSeason.valueOf(it) },
                pictureIds = imageIds?.toList() ?: emptyList(),
                publish = published
            )
            // A null result from the repository is treated as a failed update.
            val route = routeRepository.updateRoute(routeId, dto)
            return if (route != null) {
                val outputData = Data.Builder()
                    .put(OUTPUT_ROUTE_ID, route.id)
                    .build()
                Result.success(outputData)
            } else Result.failure()
        }
    }
}
