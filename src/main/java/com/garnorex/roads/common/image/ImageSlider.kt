/*
 * Shows images as swipeable pages in a horizontal pager. The first composable takes plain picture
 * IDs and draws every page with RoadsImage. The second takes ImageSlideItem entries and chooses
 * per page between RoadsImage for remote IDs and GlideImage for local Uris, with a spinner over
 * the image while the item is loading. Both crop images to fill the page and report taps through a
 * callback. The second also passes whether the tapped image was remote, and callers can supply
 * their own PagerState.
 */
package com.garnorex.roads.common.image

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garnorex.roads.common.ui.image.RoadsImage
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

/**
 * Horizontally swipeable carousel displaying a list of images by picture ID.
 */
@Composable
fun ImageSlider(
    pictureIds: List<String>,
    modifier: Modifier = Modifier,
    maxWidth: Dp? = null,
    onImageClick: (String) -> Unit = {},
) {
    // pageCount is a lambda that reads the list size, so the pager follows a changed list on
    // recomposition; an empty list gives zero pages.
    val pagerState = rememberPagerState(
        initialPage = 0,
        pageCount = { pictureIds.size },
    )
    // The click lambda captures the same ID the page shows, so the callback receives the tapped
    // picture.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
    ) { page ->
        RoadsImage(
            pictureId = pictureIds[page],
            modifier = Modifier
                .fillMaxSize()
                .clickable { onImageClick(pictureIds[page]) },
            maxWidth = maxWidth,
            imageOptions = ImageOptions(contentScale = ContentScale.Crop),
        )
    }
}

/**
 * Multi-source image slider that supports both remote images (by picture ID)
 * and local images (by Uri with loading indicator).
 */
@Composable
fun MultiSourceImageSlider(
    items: List<ImageSlideItem>,
    modifier: Modifier = Modifier,
    state: PagerState = rememberPagerState(
        initialPage = 0,
        pageCount = { items.size },
    ),
    maxWidth: Dp? = null,
    onImageClick: (id: String, isRemote: Boolean) -> Unit = { _, _ -> },
) {
    // A caller-supplied state must report a page count that fits items, or items[page] goes out of
    // range.
    HorizontalPager(
        state = state,
        modifier = modifier,
    ) { page ->
        val item = items[page]
        // The flag alone picks the branch: a remote item without imageId, or a local item without
        // uri, leaves its page blank.
        if (item.isRoadsImage) {
            item.imageId?.let { pictureId ->
                RoadsImage(
                    pictureId = pictureId,
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable { onImageClick(pictureId, true) },
                    maxWidth = maxWidth,
                    imageOptions = ImageOptions(contentScale = ContentScale.Crop),
                )
            }
        } else {
            item.uri?.let { uri ->
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // For local images the callback receives uri.toString() with isRemote false,
                    // since there is no picture ID.
                    GlideImage(
                        imageModel = { uri },
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable { onImageClick(uri.toString(), false) },
                        imageOptions = ImageOptions(
                            contentScale = ContentScale.Crop,
                        ),
                    )
                    // Box draws later children on top, so the spinner sits centred over the image
                    // and fades as isLoading changes.
                    AnimatedVisibility(
                        visible = item.isLoading,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(32.dp),
                            strokeWidth = 3.dp,
                        )
                    }
                }
            }
        }
    }
}
