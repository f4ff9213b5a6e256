/*
 * Runs as a WorkManager job that reads an entity ID, comment text and picture IDs from its input
 * data and sends them to CommentRepository.createComment. A missing entity ID or a null repository
 * result ends the job as failed; any other result counts as success.
 */
package com.garnorex.roads.backend.comment

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.comment.model.request.CreateCommentRequestDTO
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class CreateCommentWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val commentRepository: CommentRepository,
) : CoroutineWorker(context, params) {
    companion object {
        const val INPUT_ENTITY_ID = "CreateCommentWorker.inputEntityId"
        const val INPUT_TEXT = "CreateCommentWorker.inputText"
        const val INPUT_IMAGE_IDS = "PictureUploadWorker.outputImageId"
    }

    override suspend fun doWork(): Result {
        // Each input value is read as a string array, and only its first element is used, so a
        // missing key or an empty array gives null.
        val entityId = inputData.getStringArray(INPUT_ENTITY_ID)?.getOrNull(0)
        val text = inputData.getStringArray(INPUT_TEXT)?.getOrNull(0)
        val imageIds = inputData.getStringArray(INPUT_IMAGE_IDS)?.toList() ?: listOf()

        if (
            entityId == null
        ) {
            L.e { "Error creating comment. No entityId." }
            return Result.failure()
        }

        val result = commentRepository.createComment(
            entityId,
            CreateCommentRequestDTO(
                text = text ?: "",
                pictureIds = imageIds,
                pictureId = imageIds.firstOrNull() ?: ""
            )
        )
        return if (result != null) Result.success() else Result.failure()
    }
}
