/*
 * Creates a route as a WorkManager job: it builds a CreateRouteRequestDTO from its input Data and
 * sends it through RouteRepository.createRoute. The name, the geometry polyline and the waypoints
 * polyline are required. Other inputs stay null when absent, except length and driving time, which
 * default to 0.0. A non-null created route gives success with its id under OUTPUT_ROUTE_ID, and a
 * null one gives failure.
 */
package com.garnorex.roads.backend.route

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.route.model.RouteSeason
import com.garnorex.roads.backend.route.model.request.CreateRouteRequestDTO
import com.garnorex.roads.backend.route.model.request.RouteCategory
import com.garnorex.roads.backend.route.model.response.RouteCreationOrigin
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class CreateRouteWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val routeRepository: RouteRepository,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // Unlike CreateRouteByProposalWorker, this worker reads scalar inputs as single values,
        // not as arrays.
        val inputName = inputData.getString(INPUT_NAME)
        val inputDescription = inputData.getString(INPUT_DESCRIPTION)
        val inputSuggestedSeasons = inputData.getStringArray(INPUT_SUGGESTED_SEASONS)
        val inputCategoryName = inputData.getString(INPUT_CATEGORY)
        val inputImageIds = inputData.getStringArray(INPUT_IMAGE_IDS)
        // getDouble returns the 0.0 default when the key is missing or holds another type, so a
        // route can be sent with zero length and zero duration.
        val inputTotalLength = inputData.getDouble(INPUT_TOTAL_LENGTH_IN_METER, 0.0)
        val inputDrivingTime = inputData.getDouble(INPUT_DRIVING_TIME_IN_SECONDS, 0.0)
        val inputGeometryPolyline = inputData.getString(INPUT_GEOMETRY_POLYLINE)
        val inputWaypointsPolyline = inputData.getString(INPUT_WAYPOINTS_POLYLINE)
        val inputStartCountryCode = inputData.getString(INPUT_START_COUNTRY_CODE)
        val inputOrigin = inputData.getString(INPUT_ORIGIN)

        // isNullOrEmpty rejects both an absent key and an empty string, so a name of "" also ends
        // here. Result.failure is not retried.
        if (inputName.isNullOrEmpty() || inputGeometryPolyline.isNullOrEmpty() || inputWaypointsPolyline.isNullOrEmpty()) {
            L.e { "Couldn't start CreateRouteWorker. Missing mandatory params. Input data: $inputData" }
            return Result.failure()
        }

        // Optional enums stay null when absent, but an unknown name makes valueOf throw instead of
        // falling back to null.
        val seasons = inputSuggestedSeasons?.map { RouteSeason.valueOf(it) }
        val category = inputCategoryName?.let { RouteCategory.valueOf(it) }
        val imageIds = inputImageIds?.toList()
        val origin = inputOrigin?.let { RouteCreationOrigin.valueOf(it) }

        val createRouteRequestDTO = CreateRouteRequestDTO(
            name = inputName,
            geometryPolyline = inputGeometryPolyline,
            waypointsPolyline = inputWaypointsPolyline,
            description = inputDescription,
            suggestedSeasons = seasons,
            category = category,
            pictureIds = imageIds,
            totalLengthInMeter = inputTotalLength,
            drivingTimeInSeconds = inputDrivingTime,
            startCountryCode = inputStartCountryCode,
            origin = origin
        )
        val createdRoute = routeRepository.createRoute(createRouteRequestDTO)

        // A null created route, whatever caused it inside the repository, becomes Result.failure
        // with no output data.
        return createdRoute?.let {
            val outputData = Data.Builder()
                .put(OUTPUT_ROUTE_ID, it.id)
                .build()
            Result.success(outputData)
        } ?: run {
            Result.failure()
        }
    }

    companion object {
        const val INPUT_NAME = "CreateRouteWorker.inputName"
        const val INPUT_DESCRIPTION = "CreateRouteWorker.inputDescription"
        const val INPUT_SUGGESTED_SEASONS = "CreateRouteWorker.inputSuggestedSeasons"
        const val INPUT_CATEGORY = "CreateRouteWorker.inputCategory"
        /**
         * This key string is shared with CreateRouteByProposalWorker, so image ids placed under it
         * feed either worker.
         */
        const val INPUT_IMAGE_IDS = "PictureUploadWorker.outputImageId"
        const val INPUT_TOTAL_LENGTH_IN_METER = "CreateRouteWorker.inputTotalLengthInMeter"
        const val INPUT_DRIVING_TIME_IN_SECONDS = "CreateRouteWorker.inputDrivingTimeInSeconds"
        const val INPUT_GEOMETRY_POLYLINE = "CreateRouteWorker.inputGeometryPolyline"
        const val INPUT_WAYPOINTS_POLYLINE = "CreateRouteWorker.inputWaypointsPolyline"
        const val INPUT_START_COUNTRY_CODE = "CreateRouteWorker.inputStartCountryCode"
        const val INPUT_ORIGIN = "CreateRouteWorker.inputOrigin"

        const val OUTPUT_ROUTE_ID = "CreateRouteWorker.outputRouteId"
    }
}
