/*
 * Lays out profile pictures in a horizontally scrolling grid: paged server pictures come first,
 * then locally picked images still being uploaded. The grid has one row for zero or one paged
 * picture and two rows otherwise. Its height comes from an aspect ratio computed from the same
 * count. Each paged item gets the edit flag plus click and removal handlers built from the
 * callbacks. Upload entries are keyed by their URI string and shown in a loading container.
 */
package com.garnorex.roads.profile

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.garnorex.roads.backend.picture.model.response.PictureLegacyResponseDTO
import kotlin.Pair

@Composable
internal fun ProfileScreenPicturesRow(
    pictures: LazyPagingItems<PictureLegacyResponseDTO>,
    padding: Dp,
    editable: Boolean,
    onImageClick: (id: String, editable: Boolean) -> Unit,
    onRemoveImageRequest: suspend (id: String) -> Boolean,
    uploadImages: State<List<Pair<String, Boolean>>>,
) {
    val space = 9.dp
    val baseLineSize = 106f
    // Grid height grows to two rows (plus spacing) once there is more than one picture, relative to a 375 wide layout
    val aspectRatio = remember(pictures.itemCount) {
        // Only paged pictures count here, not uploads. With two or more, the height is 106*2+9 =
        // 221 and the ratio is 375/221 ≈ 1.70. Otherwise it is 375/106 ≈ 3.54.
        val itemHeight = if (pictures.itemCount > 1) baseLineSize * 2 + space.value else baseLineSize
        375f / itemHeight
    }
    // Keyed on the same count as the ratio, so the row count and the grid height always change
    // together.
    val itemsRowCount =  remember(pictures.itemCount) { if (pictures.itemCount > 1) 2 else 1 }
    LazyHorizontalGrid(
        rows = GridCells.Fixed(itemsRowCount),
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(aspectRatio),
        contentPadding = PaddingValues(horizontal = padding),
        horizontalArrangement = Arrangement.spacedBy(space),
        verticalArrangement = Arrangement.spacedBy(space),
    ) {
        // Stable keys let animateItem track pictures across page updates. Indices whose page is
        // not loaded yet give null and render nothing.
        items(
            count = pictures.itemCount,
            key = pictures.itemKey(PictureIdSelector),
        ) { index ->
            pictures[index]?.let { dto ->
                ProfileGalleryItem(
                    pictureId = dto.id,
                    modifier = Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null),
                    isEdit = editable,
                    onImageClicked = PictureClick(onImageClick, dto),
                    onRemoveClicked = { removePicture(onRemoveImageRequest, dto, pictures) },
                )
            }
        }
        // Reading the State inside the grid content makes changes to the upload list refresh these
        // items.
        val images by uploadImages
        // Keys must be unique across the whole grid, so two uploads with the same URI string would
        // clash.
        items(
            items = images,
            key = { item ->
                item.first
            }
        ) { pair ->
            val (uri, uploading) = pair
            // The third argument is the upload flag, passed by position. Tiles are square with 5dp
            // rounded corners.
            ProfileImageLoadingContainer(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(5.dp)),
                uri = Uri.parse(uri),
                uploading
            )
        }
    }
}
