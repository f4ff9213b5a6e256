/*
 * Shows a picked image with a caption field and returns either a cancel or a save result to the
 * caller. ImageDescriptionStage keeps the caption in remembered state and draws a top bar with
 * Cancel, a title and Save. Cancel calls onResult with two nulls. Save calls it with the incoming
 * uri and a Bundle that holds the caption under a fixed key. ImagePreview decodes a downsampled
 * bitmap from the uri in a LaunchedEffect and shows a progress indicator until that bitmap is set.
 */
package com.garnorex.roads.common.image.selection

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator
import com.garnorex.roads.common.ui.text.RoadsInputField
import com.garnorex.roads.common.util.ImageUtil

/**
 * Full-screen caption step: the caller gets exactly one onResult call per button tap and decides
 * what to do next; tapping Cancel or Save again calls onResult again.
 */
@Composable
fun ImageDescriptionStage(
    uri: Uri?,
    modifier: Modifier = Modifier,
    onResult: (Uri?, Bundle?) -> Unit,
) {
    // Stays null until the user types, so saving without typing puts a null caption into the
    // bundle while the field shows an empty string.
    val descriptionField = remember { mutableStateOf<String?>(null) }

    val localFocusManager = LocalFocusManager.current
    // Tapping any empty area of the screen clears focus and so hides the keyboard; indication is
    // null so these taps show no ripple.
    val focusInteractionSource = remember { MutableInteractionSource() }

    Column(
        modifier = modifier
            .fillMaxSize()
            .clickable(
                interactionSource = focusInteractionSource,
                indication = null,
            ) {
                localFocusManager.clearFocus()
            },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.General_Cancel),
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .clickable {
                        // Both arguments are null, which lets the caller tell a cancel apart from
                        // a save, since a save always passes a non-null Bundle.
                        onResult(null, null)
                    }
                    .padding(start = 20.dp, top = 8.5.dp, end = 20.dp, bottom = 10.5.dp),
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.callOut,
            )
            Text(
                text = stringResource(R.string.ImageUpload_Caption_NavigationBar_Title),
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.callOutBold,
            )
            Text(
                text = stringResource(R.string.General_Save),
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .clickable {
                        val result = Bundle().also {
                            // Whatever reads this Bundle must use the same key string; the value
                            // is null when nothing was typed.
                            it.putString("ImageSelectionActivity.extraDescription", descriptionField.value)
                        }
                        // The uri is passed back unchanged, so a null uri given to this screen
                        // comes back as null on save too.
                        onResult(uri, result)
                    }
                    .padding(start = 20.dp, top = 8.5.dp, end = 20.dp, bottom = 10.5.dp),
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.callOut,
            )
        }

        // weight(1f) gives this column all the height left under the top bar, and Center places
        // the preview and the field in the middle of it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            ImagePreview(uri = uri)

            RoadsInputField(
                value = descriptionField.value ?: "",
                hintText = stringResource(R.string.ImageUpload_Caption_Placeholder),
                onValueChange = { descriptionField.value = it },
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
            )
        }
    }
}

/**
 * Width-fitted preview of the image at uri; until a bitmap is decoded, a centered progress
 * indicator is shown instead.
 */
@Composable
fun ImagePreview(
    uri: Uri?,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
    ) {
        val context = LocalContext.current
        val density = LocalDensity.current
        // Starts as null so the spinner shows first; it is set once, from the coroutine below.
        val previewBitmap = remember {
            mutableStateOf<Bitmap?>(null)
        }

        // Runs again whenever uri changes; for a null uri nothing is decoded and the spinner keeps
        // showing.
        LaunchedEffect(uri) {
            uri?.let {
                // Downsample the image so its width roughly fits the available width
                val (w, h, _) = ImageUtil.readDimensionsAndType(context, it)
                val maxWidthPx = with(density) { maxWidth.toPx() }
                // Example: a 4000 by 3000 image in a 1000 px wide box gives a scale of 0.25 and a
                // target height of 750 px. Those targets go to calculateInSampleSize, so the
                // decoded bitmap comes out near the display size rather than at full resolution.
                val scale = maxWidthPx / w
                val maxHeightPx = (h * scale).toInt()
                val sampleSize = ImageUtil.calculateInSampleSize(w, h, maxWidthPx.toInt(), maxHeightPx)

                val opts = BitmapFactory.Options().apply {
                    this.inSampleSize = sampleSize
                }

                // use closes the stream after decoding; if decodeStream returns null, the value
                // stays null and the spinner remains.
                previewBitmap.value = context.contentResolver.openInputStream(it).run {
                    this.use { BitmapFactory.decodeStream(it, null, opts) }
                }
            }
        }

        // The bitmap is drawn at full width with its height following its aspect ratio.
        previewBitmap.value?.let {
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        } ?: RoadsCircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
        )
    }
}
