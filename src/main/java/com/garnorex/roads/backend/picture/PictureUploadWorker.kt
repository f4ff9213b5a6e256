package com.garnorex.roads.backend.picture

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.garnorex.roads.backend.api.appv2.pictures.model.request.PictureReferenceRequestDTO
import com.garnorex.roads.backend.net.ProgressCallback
import com.garnorex.roads.backend.picture.model.request.PictureType
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class PictureUploadWorker @AssistedInject constructor(
    // This parameter always needs to be included
    @Assisted context: Context,
    // These parameters are mandatory to  be included and are used to pass information from the
    // call scheduling the work, to the worker instance during the execution.
    @Assisted params: WorkerParameters,
    // Repository used to execute our business logic
    private val pictureRepository: PictureRepository
) : CoroutineWorker(context, params) {

    companion object {

        // The worker will need the uri of the picture to process it.
        const val INPUT_IMAGE_URI = "PictureUploadWorker.inputImageUri"
        /**
         * The description is optional and passes through as null when missing.
         */
        const val INPUT_IMAGE_DESCRIPTION = "PictureUploadWorker.inputImageDescription"
        /**
         * A reference is only built when both the id and the type are given.
         */
        const val INPUT_REF_ID = "PictureUploadWorker.inputRefId"
        const val INPUT_REF_TYPE = "PictureUploadWorker.inputRefType"


        // An output key used for monitoring the current upload progress, updated while the
        // image is uploaded and set to full progress once the upload has finished
        const val PROGRESS = "PictureUploadWorker.progress"
        // The final outcome of this worker is the image with a fully backend generated id
        const val OUTPUT_IMAGE_ID = "PictureUploadWorker.outputImageId"

    }

    override suspend fun doWork(): Result {
        // Parse input parameters
        val inputImageUriString = inputData.getString(INPUT_IMAGE_URI)
        val inputImageDescription = inputData.getString(INPUT_IMAGE_DESCRIPTION)
        val inputRefId = inputData.getString(INPUT_REF_ID)
        val inputRefType = inputData.getString(INPUT_REF_TYPE)

        // Do required input checks
        val inputImageUri: Uri? = inputImageUriString?.let {
            Uri.parse(it)
        }
        // Uri.parse returns a Uri for any string, so this fails only when the URI key is missing.
        if (inputImageUri == null) {
            // If we don't have a correct uri we need to indicate an error to the caller. In this
            // case we can just stop worker execution early
            return Result.failure()
        }

        // Build callback object and report the current outcome
        val progressCallback = object : ProgressCallback {
            // Progress is a fraction of bytes sent, for example 512 of 2048 gives 0.25. The URI is
            // echoed so observers can tell which picture it belongs to.
            override fun onProgress(bytesUploaded: Long, totalBytes: Long) {
                // In this case we are using the input Uri as our key in order to properly identify a picture when the progress is updated.
                // Use any other unique identifier that fits your usecase best for your scenario
                val keyValuePairs = arrayOf(
                    INPUT_IMAGE_URI to inputImageUriString,
                    PROGRESS to bytesUploaded.toFloat() / totalBytes
                )
                val dataBuilder = Data.Builder()

                for (keyToValue in keyValuePairs) {
                    // The values are a nullable String and a Float.
                    dataBuilder.put(keyToValue.first, keyToValue.second)
                }
                // In case of an improper key/value pair we might get an IllegalArgumentException.
                // However, this can only happen when we input custom data which encodes to a non
                // primitive JSON object. So we can assume this will never throw
                val outputData = dataBuilder.build()

                // onProgress is not a suspend function, so the non-suspending setProgressAsync is
                // used.
                setProgressAsync(outputData)
            }

        }

        val pictureRefRequest: PictureReferenceRequestDTO? =
          if (inputRefId != null && inputRefType != null && PictureType.values().find { type -> type.value == inputRefType } != null) {
              PictureReferenceRequestDTO(inputRefId, PictureType.values().first{ type -> type.value == inputRefType})
            } else {
                null
            }

        // Trigger upload
        val outputPicture = pictureRepository.savePicture(
            applicationContext, inputImageUri, progressCallback, inputImageDescription, pictureRefRequest
        )

        // Repository layer returns null in case of any error, so we can now report the outcome
        return if (outputPicture == null) {

            // A real app would process the precise error here and generate more detailed error output data in order to give visibility on why the upload failed
            val outputData = workDataOf(
                INPUT_IMAGE_URI to inputImageUriString
            )

            // The failure output still carries the URI, so the caller can match it to its picture.
            Result.failure(outputData)
        } else {
            // This Data holds our final output result of the Worker in this case the generated backend id
            // and can be used to update the UI
            val outputData = workDataOf(
                INPUT_IMAGE_URI to inputImageUriString,
                PROGRESS to 1f, // Set full progress. We could have it further like 90% after the full upload
                // and the remaining 10% are set when all is finished
                // This is not an exact science
                OUTPUT_IMAGE_ID to outputPicture.id
            )

            // The success output carries the URI, full progress of 1, and the id of the saved
            // picture.
            Result.success(outputData)
        }
    }
}
