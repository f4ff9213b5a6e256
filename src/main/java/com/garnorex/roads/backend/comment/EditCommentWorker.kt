/*
 * Works like the create worker but calls CommentRepository.editComment with an
 * UpdateCommentRequestDTO. The job fails at once without an entity ID, and it also fails when the
 * repository returns null.
 */
package com.garnorex.roads.backend.comment

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.comment.model.request.UpdateCommentRequestDTO
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class EditCommentWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val commentRepository: CommentRepository,
) : CoroutineWorker(context, params) {
    companion object {
        const val INPUT_ENTITY_ID = "EditCommentWorker.inputEntityId"
        const val INPUT_TEXT = "EditCommentWorker.inputText"
        /**
         * This key string is the same as CreateCommentWorker.INPUT_IMAGE_IDS, unlike the two keys
         * above it, which carry this worker's name.
         */
        const val INPUT_IMAGE_IDS = "PictureUploadWorker.outputImageId"
    }

    override suspend fun doWork(): Result {
        val entityId = inputData.getStringArray(INPUT_ENTITY_ID)?.getOrNull(0)
        val text = inputData.getStringArray(INPUT_TEXT)?.getOrNull(0)
        val imageIds = inputData.getStringArray(INPUT_IMAGE_IDS)?.toList() ?: listOf()

        if (
            entityId == null
        ) {
            L.e { "Error editing comment. No entityId." }
            return Result.failure()
        }

        val result = commentRepository.editComment(
            entityId,
            UpdateCommentRequestDTO(
                text = text ?: "",
                pictureIds = imageIds,
                pictureId = imageIds.firstOrNull() ?: ""
            )
        )
        return if (result != null) Result.success() else Result.failure()
    }
}
