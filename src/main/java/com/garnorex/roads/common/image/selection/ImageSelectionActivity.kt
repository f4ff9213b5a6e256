/*
 * Runs a configurable image pick flow and returns the chosen image's Uri to the caller. The
 * activity reads boolean extras to build an ordered stage list that always starts with SELECT, and
 * hands it to ImageSelectionScreen with a handler that turns the final Uri and optional Bundle
 * into the activity result. The screen keeps a saveable stage index, and each stage's callback
 * stores its output Uri and calls nextStage, which either advances or, after the last stage,
 * invokes the handler.
 */
package com.garnorex.roads.common.image.selection

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.garnorex.roads.common.image.selection.ImageSelectionStage.CROP
import com.garnorex.roads.common.image.selection.ImageSelectionStage.DESCRIBE
import com.garnorex.roads.common.image.selection.ImageSelectionStage.FILTER
import com.garnorex.roads.common.image.selection.ImageSelectionStage.SELECT
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.michaelflisar.lumberjack.core.L
import com.mr0xf00.easycrop.CropError
import com.mr0xf00.easycrop.CropResult
import com.mr0xf00.easycrop.crop
import com.mr0xf00.easycrop.rememberImageCropper
import com.garnorex.roads.common.image.RoadsImageCropperDialog
import com.garnorex.roads.common.image.manipulation.ImageFilterStage
import com.garnorex.roads.common.util.ImageUtil

@AndroidEntryPoint
class ImageSelectionActivity : Hilt_ImageSelectionActivity() {
    /**
     * Keys of boolean extras read in onCreate; an absent key counts as false, so a start without
     * extras only picks an image.
     */
    companion object {
        const val EXTRA_USE_CROP = "ImageSelectionActivity.extraUseCrop"
        const val EXTRA_USE_FILTER = "ImageSelectionActivity.extraUseFilter"
        const val EXTRA_USE_DESCRIPTION = "ImageSelectionActivity.extraUseDescription"
        const val EXTRA_DESCRIPTION = "ImageSelectionActivity.extraDescription"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-null Uri gives RESULT_OK with the Uri as intent data and any extras copied in; a
        // null Uri gives RESULT_CANCELED and the extras are dropped. The activity finishes in both
        // cases.
        val finishHandler: (Uri?, Bundle?) -> Unit = { uri, extras ->
            (uri?.let { result -> Intent().apply { data = result; extras?.let { putExtras(it) } } })?.let {
                setResult(RESULT_OK, it)
            } ?: setResult(RESULT_CANCELED)

            finish()
        }

        setContent {
            RoadsByPorscheTheme {
                val useCrop = intent.extras?.getBoolean(EXTRA_USE_CROP, false) ?: false
                val useFilter = intent.extras?.getBoolean(EXTRA_USE_FILTER, false) ?: false
                val useDescription = intent.extras?.getBoolean(EXTRA_USE_DESCRIPTION, false) ?: false

                // Stages are added in a fixed order whatever the extras, e.g. enabling only filter
                // and description gives [SELECT, FILTER, DESCRIBE].
                val enabledStages = mutableListOf<ImageSelectionStage>(SELECT)
                if (useCrop) {
                    enabledStages.add(CROP)
                }
                if (useFilter) {
                    enabledStages.add(FILTER)
                }
                if (useDescription) {
                    enabledStages.add(DESCRIBE)
                }

                ImageSelectionScreen(enabledStages, finishHandler)
            }
        }
    }
}

/**
 * Drives the stages in list order; the list must be non-empty, and onResult is called when the
 * last stage completes or when the pick or crop is abandoned.
 */
@Composable
fun ImageSelectionScreen(
    stages: List<ImageSelectionStage> = listOf(
        ImageSelectionStage.SELECT,
    ),
    onResult: (imageUri: Uri?, bundle: Bundle?) -> Unit,
) {
    val imageCropper = rememberImageCropper()
    val context = LocalContext.current

    // Current stages that are used for the current screen
    var currentStageIndex by rememberSaveable { mutableIntStateOf(0) }
    // Looked up again only when the index changes; nextStage keeps the index below stages.size.
    val currentStage: ImageSelectionStage = remember(currentStageIndex) { stages[currentStageIndex] }

    // Saved across activity recreation, unlike resultBundle, which is kept only with remember.
    var targetImageUri by rememberSaveable { mutableStateOf<Uri?>(null) }
    var pickerLaunched by rememberSaveable { mutableStateOf(false) }

    // Use case specific
    var resultBundle: Bundle? by remember { mutableStateOf(null) }

    // Example with stages [SELECT, FILTER]: a pick moves the index from 0 to 1; when the filter
    // finishes, 1 + 1 is not below 2, so onResult receives the current Uri and bundle.
    val nextStage = {
        if (currentStageIndex + 1 < stages.size) {
            currentStageIndex += 1
        } else {
            onResult(targetImageUri, resultBundle)
        }
    }

    // A null Uri means the picker closed without a choice, which cancels the whole flow instead of
    // advancing.
    val pickImageLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            targetImageUri = uri
            // Set correct stage
            nextStage.invoke()
        } else {
            onResult(null, null)
        }
    }

    // Keyed on the stage, so each index change fades from the old stage's UI to the new one.
    Crossfade(
        modifier = Modifier.background(MaterialTheme.colorScheme.background),
        targetState = currentStage,
        label = "ImageSelectionActivity.stageCrossfade"
    ) { stage ->
        when (stage) {
            ImageSelectionStage.SELECT -> {
                // The picker launches only once, even when the activity is recreated while it is open.
                LaunchedEffect(key1 = Unit) {
                    if (!pickerLaunched) {
                        pickerLaunched = true
                        pickImageLauncher.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        )
                    }
                }
            }

            ImageSelectionStage.CROP -> {
                // Without a Uri the flow cancels at once. Otherwise the crop runs once on entering
                // this stage; a cancelled or failed crop sets targetImageUri to null but still
                // advances, so if CROP is the last stage the caller gets RESULT_CANCELED.
                targetImageUri?.let { uri ->
                    LaunchedEffect(key1 = Unit) {
                        val result = imageCropper.crop(uri, context)
                        val cropResultUri = when (result) {
                            is CropResult.Cancelled -> {
                                L.i { "User canceled profile picture cropping." }
                                // Skip process
                                null
                            }

                            is CropResult.Success -> {
                                ImageUtil.toFile(context, result.bitmap)
                            }

                            is CropError -> {
                                // Error cropping image
                                when (result) {
                                    CropError.LoadingError -> {
                                        L.e { "Error loading profile picture." }
                                    }

                                    CropError.SavingError -> L.e { "Error saving profile picture." }
                                }
                                null
                            }
                        }
                        targetImageUri = cropResultUri
                        // Move to next stage
                        nextStage.invoke()
                    }
                } ?: LaunchedEffect(key1 = Unit) {
                    onResult(null, null)
                }

                // Cropper dialog
                imageCropper.cropState?.let { cropState ->
                    RoadsImageCropperDialog(state = cropState)
                }
            }

            // The Uri may be null here after a failed crop, and whatever Uri the filter stage
            // reports replaces the current one before advancing.
            ImageSelectionStage.FILTER -> {
                ImageFilterStage(
                    uri = targetImageUri,
                ) { resultUri ->
                    targetImageUri = resultUri
                    // Move to next stage
                    nextStage.invoke()
                }
            }

            ImageSelectionStage.DESCRIBE -> {
                ImageDescriptionStage(
                    uri = targetImageUri,
                ) { resultUri, bundle ->
                    targetImageUri = resultUri
                    // DESCRIBE is always added last, so this bundle becomes the result intent's
                    // extras whenever the final Uri is non-null.
                    resultBundle = bundle
                    // Move to next stage
                    nextStage.invoke()
                }
            }
        }
    }
}
