/*
 * Shows picked images in a fixed-column grid that never scrolls, with an add tile first while the
 * count is under maxImages. The caller owns the list: pickers and thumbnails only report a new
 * list through onSelectedImagesChange and never change it themselves. Picking goes through the
 * system photo picker, in multiple or single mode. New URIs are added with progress 0, and URIs
 * already in the list are dropped. Removing a thumbnail runs a shrink animation first, then asks
 * the caller to filter that URI out.
 */
package com.garnorex.roads.common.image.selection

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.Center
import androidx.compose.ui.Alignment.Companion.TopEnd
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator
import com.garnorex.roads.common.ui.button.RemoveButton
import com.garnorex.roads.common.ui.button.RoundIcon
import com.skydoves.landscapist.glide.GlideImage

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ImageSelector(
    modifier: Modifier = Modifier,
    itemsPerRow: Int = 2,
    horizontalPadding: Dp = 9.dp,
    verticalPadding: Dp = 9.dp,
    enabled: Boolean = true,
    multiSelect: Boolean = true,
    maxImages: Int = Int.MAX_VALUE,
    selectedImages: List<SelectedImageData> = listOf(),
    onSelectedImagesChange: (List<SelectedImageData>) -> Unit = {},
) {
    // Both launchers append to the selectedImages passed to this composition, so a result is
    // merged with whatever list the caller supplied.
    val launcher = if (multiSelect) {
        multiSelectImageLauncher(selectedImages, onSelectedImagesChange)
    } else {
        singleSelectImageLauncher(selectedImages, onSelectedImagesChange)
    }
    // Placeholder height until the effect below computes the real one; animateContentSize smooths
    // each height change.
    var currentHeight by remember { mutableStateOf(128.dp) }
    BoxWithConstraints(
        modifier
            .height(currentHeight)
            .animateContentSize(),
    ) {
        // Size the grid to fit every row, counting the add button as one item while it is shown
        LaunchedEffect(selectedImages) {
            // Width of one square cell, for example (360dp - 9dp × 1) / 2 = 175.5dp with two
            // columns.
            val eachWidth = (maxWidth - horizontalPadding * (itemsPerRow - 1)) / itemsPerRow
            // The add tile counts as an item only while it is shown. Three images with no limit
            // give four items, which is two rows.
            val itemCount = selectedImages.size + if (selectedImages.size < maxImages) 1 else 0
            // Rounds up for a partial row: five items in two columns is 2.5, truncated to 2, plus
            // 1, giving 3 rows.
            val rows = if (itemCount % itemsPerRow == 0) {
                itemCount / itemsPerRow
            } else {
                (itemCount.toFloat() / itemsPerRow).toInt() + 1
            }
            // Cells are square, so row height equals cell width. Two rows are 175.5 × 2 + 9 =
            // 360dp.
            currentHeight = eachWidth * rows + verticalPadding * (rows - 1)
        }
        // Scrolling is off because the box height is computed to fit every row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(itemsPerRow),
            modifier = Modifier
                .fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(verticalPadding),
            horizontalArrangement = Arrangement.spacedBy(horizontalPadding),
            userScrollEnabled = false,
        ) {
            // Hides the add tile once maxImages is reached; it comes back after a removal.
            if (selectedImages.size < maxImages)
                item {
                    ImageAddButton(
                        onClick = { launcher.launch(PickVisualMediaRequest(ImageOnly)) },
                        enabled = enabled,
                    )
                }
            // Keys come from the URI path, or the index when the path is null. Stable keys let
            // animateItemPlacement slide thumbnails after a removal, and removal filters out every
            // entry with that URI.
            itemsIndexed(selectedImages, key = { index, it -> it.uri.path ?: index }) { _, it ->
                ImageThumb(
                    uri = it.uri,
                    progress = it.progress,
                    modifier = Modifier.animateItemPlacement(),
                ) { imageUri ->
                    onSelectedImagesChange(selectedImages.filter { it.uri != imageUri })
                }
            }
        }
    }
}

@Composable
fun multiSelectImageLauncher(
    selectedImages: List<SelectedImageData>,
    onSelectedImagesChange: (List<SelectedImageData>) -> Unit,
) = rememberLauncherForActivityResult(PickMultipleVisualMedia(), { uris ->
    if (uris.isNotEmpty()) {
        // distinctBy keeps the first occurrence, so an image picked again keeps its existing entry
        // and progress instead of being reset to 0.
        onSelectedImagesChange(selectedImages.plus(uris.map { SelectedImageData(it, 0f) }).distinctBy { it.uri })
    }
})

@Composable
fun singleSelectImageLauncher(
    selectedImages: List<SelectedImageData>,
    onSelectedImagesChange: (List<SelectedImageData>) -> Unit,
) = rememberLauncherForActivityResult(PickVisualMedia(), { uri ->
    if (uri != null) {
        // Same merge as the multi-select launcher, applied to a single URI; a cancelled pick
        // returns null and changes nothing.
        onSelectedImagesChange(selectedImages.plus(SelectedImageData(uri, 0f)).distinctBy { it.uri })
    }
})

@Composable
fun ImageAddButton(onClick: () -> Unit = {}, enabled: Boolean = true) {
    // Square tile matching the thumbnail cells. When enabled is false the tile is still drawn but
    // ignores clicks.
    Box(
        Modifier
            .clip(RoundedCornerShape(10.dp))
            .fillMaxWidth()
            .aspectRatio(1f)
            .background(MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f), RoundedCornerShape(10.dp))
            .clickable(enabled = enabled, onClick = onClick),
    ) {
        Icon(
            painterResource(R.drawable.ic_add_30),
            "",
            Modifier.align(Alignment.Center),
            tint = MaterialTheme.colorScheme.onBackground,
        )
    }
}

@Composable
fun ImageThumb(uri: Uri, progress: Float, modifier: Modifier = Modifier, hasError: Boolean = false, onRemoveClick: (Uri) -> Unit) {
    // Starts at 0 and is set to 1 once per URI, so each thumbnail grows in. Setting it back to 0
    // shrinks the thumbnail, and the removal is reported only after that shrink.
    var targetScale by remember { mutableFloatStateOf(0f) }
    // hasError takes precedence. Otherwise exactly 0 means IDLE, exactly 1 means COMPLETE, and
    // anything between, such as 0.4, means PROGRESS.
    val state by remember(progress, hasError) {
        derivedStateOf {
            when {
                hasError -> SelectedImageState.ERROR
                progress == 0f -> SelectedImageState.IDLE
                progress == 1f -> SelectedImageState.COMPLETE
                else -> SelectedImageState.PROGRESS
            }
        }
    }
    // The listener calls onRemoveClick only when an animation finishes at 0, that is, after the
    // 500ms shrink.
    val scale by animateFloatAsState(targetScale, label = "ImageThumb.scaleAnimation", animationSpec = tween(500), finishedListener = {
        if (it == 0f) onRemoveClick(uri)
    })
    LaunchedEffect(uri) {
        targetScale = 1f
    }
    // Fades the overlay when the state changes. The caller's modifier, which carries the placement
    // animation, is applied here so it wraps the whole cell.
    Crossfade(
        targetState = state,
        label = "ImageThumb.crossfade",
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(10.dp)),
    ) {
        Box(Modifier.fillMaxSize().scale(scale)) {
            GlideImage(
                imageModel = { uri },
                modifier = Modifier.fillMaxSize(),
            )
            // Only IDLE images, those with progress 0, get a remove button. Images that are
            // uploading or uploaded cannot be removed here, and ERROR shows no overlay.
            when (it) {
                SelectedImageState.IDLE ->
                    RemoveButton(Modifier.align(TopEnd).padding(top = 10.dp, end = 10.dp)) {
                        targetScale = 0f
                    }
                SelectedImageState.COMPLETE ->
                    UploadedIcon(Modifier.align(TopEnd).padding(top = 10.dp, end = 10.dp))
                SelectedImageState.PROGRESS ->
                    RoadsCircularProgressIndicator(progress, Modifier.align(Center))
                else -> Unit
            }
        }
    }
}

@Composable
fun UploadedIcon(modifier: Modifier = Modifier) {
    // Check mark drawn with the shared round icon style, shown on completed uploads.
    RoundIcon(R.drawable.ic_check, modifier)
}
