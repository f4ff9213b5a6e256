/*
 * Draws the car detail screen inside a width-aware box. A stretchy image header is sized from the
 * available width, and the car body sits beneath it. When the screen is editable, overlay controls
 * for adding and deleting pictures are drawn on top. The header height, the header section and the
 * add-image overlay all use one width-to-height ratio, so the overlay lines up with the image. The
 * state objects are passed in rather than owned here: the selected image enables the delete
 * button, and that button sets the shared picture-delete dialog flag.
 */
package com.garnorex.roads.profile.car

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.garnorex.roads.R
import com.garnorex.roads.backend.car.model.response.CarResponseDTO
import com.garnorex.roads.common.layout.StretchyHeaderLayout
import com.garnorex.roads.common.ui.button.OutlineButton

/**
 * editable gates every overlay control, and hasImages only decides whether the add-images button
 * appears. A null car leaves the body empty while the header still shows pictures.
 */
internal class CarDetailScreenBoxContent(
    private val editable: Boolean,
    private val pictureIds: State<List<String>?>,
    private val uploadingImages: State<List<String>>,
    private val selectedImage: MutableState<String?>,
    private val screenNavController: NavController,
    private val showLikeGallery: Boolean,
    private val car: CarResponseDTO?,
    private val title: String,
    private val likedUsedIds: State<List<String>?>,
    private val hasImages: Boolean,
    private val onAddImageClick: () -> Unit,
    private val showPictureDeleteDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) = with(boxWithConstraintsScope) {
        // This width-to-height ratio is shared by the header height, the header section and the
        // editable overlay box, so changing it moves all three together.
        val imageAspectRatio = remember { 1.25f }
        // Header height in pixels, derived from the available width
        val imageHeight = remember(constraints.maxWidth) { constraints.maxWidth / imageAspectRatio }

        // The header section is built and immediately invoked with the layout's header scope. The
        // body is shifted up by 20 dp so that it overlaps the bottom edge of the header.
        StretchyHeaderLayout(
            headerHeight = imageHeight,
            header = {
                CarDetailHeaderSection(
                    aspectRatio = imageAspectRatio,
                    pictureIds = pictureIds,
                    uploadingImages = uploadingImages,
                    selectedImage = selectedImage,
                    screenNavController = screenNavController,
                )(this)
            },
            bodyModifier = Modifier.offset(y = (-20).dp),
            body = {
                car?.let {
                    // The body content is built and invoked only once a non-null car is available.
                    CarDetailBodyContent(
                        showLikeGallery = showLikeGallery,
                        car = it,
                        title = title,
                        likedUsedIds = likedUsedIds,
                    )()
                }
            },
        )

        // These controls come after the stretchy layout in the same box scope, so they are drawn
        // over the header image.
        if (editable) {
            // This box uses the same aspect ratio as the header, so the centered add button lands
            // in the middle of the image area at its resting height.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(ratio = imageAspectRatio),
            ) {
                // Upload images button (if no images)
                if (!hasImages) {
                    // The click is forwarded unchanged to onAddImageClick.
                    OutlineButton(
                        label = stringResource(R.string.Car_Edit_Images_Add),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        iconLeft = {
                            Icon(
                                imageVector = Icons.Default.Add,
                                contentDescription = null,
                            )
                        },
                        onClick = onAddImageClick,
                    )
                }
            }

            // Delete image button top-start
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(
                        all = 15.dp,
                    )
                    .shadow(
                        elevation = 5.dp,
                        shape = CircleShape,
                    )
                    .clip(shape = CircleShape)
                    .background(
                        color = MaterialTheme.colorScheme.background,
                        shape = CircleShape,
                    )
                    .clickable(
                        enabled = selectedImage.value.isNullOrEmpty().not(),
                        onClick = remember { ShowPictureDeleteDialog(showPictureDeleteDialog) },
                    ),
            ) {
                // The round container around this icon is clickable only while an image is
                // selected; a null or empty selection disables it. Its click handler is created
                // once with remember, so the same ShowPictureDeleteDialog instance bound to the
                // shared dialog flag is reused across recompositions.
                Icon(
                    painter = painterResource(id = R.drawable.ic_trash_30),
                    contentDescription = "",
                    tint = MaterialTheme.colorScheme.onBackground,
                )
            }
        }
    }
}
