/*
 * Accepts a route proposal as a WorkManager job. It reads the proposal id and route details from
 * the input Data, builds an AcceptRouteProposalRequestDTO and passes both to
 * RouteProposalRepository.createRoute. If the result is not null, the new route id is written to
 * the output under OUTPUT_ROUTE_ID; otherwise the work fails.
 */
package com.garnorex.roads.backend.route

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.route.model.RouteSeason
import com.garnorex.roads.backend.route.model.request.AcceptRouteProposalRequestDTO
import com.garnorex.roads.backend.route.model.request.RouteCategory
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class CreateRouteByProposalWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val routeProposalRepository: RouteProposalRepository,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // Every input, even a single value, is read as an array and only its first element is
        // used, so an absent key and an empty array both give null.
        val inputProposalId = inputData.getStringArray(INPUT_PROPOSAL_ID)?.getOrNull(0)
        val inputName = inputData.getStringArray(INPUT_NAME)?.getOrNull(0)
        val inputDescription = inputData.getStringArray(INPUT_DESCRIPTION)?.getOrNull(0)
        val inputSuggestedSeasons = inputData.getStringArray(INPUT_SUGGESTED_SEASONS)
        val inputCategoryName = inputData.getStringArray(INPUT_CATEGORY)?.getOrNull(0)
        val inputPublish = inputData.getBooleanArray(INPUT_PUBLISH)?.getOrNull(0)
        val inputImageIds = inputData.getStringArray(INPUT_IMAGE_IDS)

        // The proposal id is the only required input, and without it the work fails at once.
        if (inputProposalId == null) {
            L.e { "Error creating route by proposal. No proposalId." }
            return Result.failure()
        }

        val name = inputName ?: ""
        // valueOf throws on a name that matches no RouteSeason constant, so one bad season string
        // aborts doWork rather than being skipped.
        val seasons = inputSuggestedSeasons?.map { RouteSeason.valueOf(it) } ?: emptyList()
        val category = inputCategoryName?.let { RouteCategory.valueOf(it) }
        val imageIds = inputImageIds?.toList() ?: emptyList()
        val publish = inputPublish ?: false

        val result = routeProposalRepository.createRoute(
            inputProposalId,
            AcceptRouteProposalRequestDTO(
                name,
                inputDescription,
                seasons,
                imageIds,
                publish,
                category
            )
        )

        result?.run {
            val outputData = Data.Builder()
                .put(OUTPUT_ROUTE_ID, this.id)
                .build()

            return Result.success(outputData)
        }

        return Result.failure()
    }

    companion object {
        const val INPUT_PROPOSAL_ID = "CreateRouteByProposalWorker.inputProposalId"
        const val INPUT_NAME = "CreateRouteByProposalWorker.inputName"
        const val INPUT_DESCRIPTION = "CreateRouteByProposalWorker.inputDescription"
        const val INPUT_SUGGESTED_SEASONS = "CreateRouteByProposalWorker.inputSuggestedSeasons"
        const val INPUT_CATEGORY = "CreateRouteByProposalWorker.inputCategory"
        /**
         * Holds the same string as CreateRouteWorker.INPUT_IMAGE_IDS, so both workers read image
         * ids from one key.
         */
        const val INPUT_IMAGE_IDS = "PictureUploadWorker.outputImageId"
        const val INPUT_PUBLISH = "CreateRouteByProposalWorker.inputPublish"

        /**
         * Holds the same string as CreateRouteWorker.OUTPUT_ROUTE_ID, so a consumer reads the
         * route id with one key, whichever worker ran.
         */
        const val OUTPUT_ROUTE_ID = "CreateRouteWorker.outputRouteId"
    }
}
