package com.garnorex.roads.common.image.selection

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.garnorex.roads.common.image.selection.ImageSelectionStage.CROP
import com.garnorex.roads.common.image.selection.ImageSelectionStage.FILTER
import com.garnorex.roads.common.image.selection.ImageSelectionStage.SELECT
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImageSelectionActivity : ComponentActivity() {
    companion object {
        const val EXTRA_USE_CROP = "ImageSelectionActivity.extraUseCrop"
        const val EXTRA_USE_FILTER = "ImageSelectionActivity.extraUseFilter"
        const val EXTRA_USE_DESCRIPTION = "ImageSelectionActivity.extraUseDescription"
        const val EXTRA_DESCRIPTION = "ImageSelectionActivity.extraDescription"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // RESULT_OK with the uri as data, plus any extras, only when the uri is non-null. A null
        // uri reports RESULT_CANCELED and drops the extras. The activity finishes either way.
        val finishHandler: (Uri?, Bundle?) -> Unit = { uri, extras ->
            (uri?.let { result -> Intent().apply { data = result; extras?.let { putExtras(it) } } })?.let {
                setResult(RESULT_OK, it)
            } ?: setResult(RESULT_CANCELED)

            finish()
        }

        setContent {
            RoadsByPorscheTheme {
                // Missing extras or flags count as false, so by default only SELECT is enabled.
                val useCrop = intent.extras?.getBoolean(EXTRA_USE_CROP, false) ?: false
                val useFilter = intent.extras?.getBoolean(EXTRA_USE_FILTER, false) ?: false
                val useDescription = intent.extras?.getBoolean(EXTRA_USE_DESCRIPTION, false) ?: false

                // SELECT is always first, then CROP before FILTER. The screen receives the stages
                // in this order.
                val enabledStages = mutableListOf<ImageSelectionStage>(SELECT)
                if (useCrop) {
                    enabledStages.add(CROP)
                }
                if (useFilter) {
                    enabledStages.add(FILTER)
                }

                ImageSelectionScreen(enabledStages, finishHandler)
            }
        }
    }
}
