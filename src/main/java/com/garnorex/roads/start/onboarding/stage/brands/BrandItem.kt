/*
 * Renders one selectable row of a brand list: an optional image, a white label, a round check
 * indicator and a faint divider underneath. The id-based overload wraps the boolean-only one and
 * tags each toggle with the row's id before passing it up. Tapping the row reports the negation of
 * the current `checked` value. The row keeps no selection state of its own, so the caller must
 * pass the new value back as `checked` for the indicator to change. `BrandImage` chooses between a
 * round picture, a resource icon or nothing, based on the image type.
 */
package com.garnorex.roads.start.onboarding.stage.brands

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garnorex.roads.backend.common.model.response.BackendImageId
import com.garnorex.roads.backend.common.model.response.ImageType
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.image.RoundImage

@Composable
internal fun BrandItem(
    id: String,
    label: String,
    type: ImageType,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    imageId: String? = null,
    onCheckedChange: (String, Boolean) -> Unit,
) = BrandItem(
    label = label,
    modifier = modifier,
    checked = checked,
    type = type,
    imageId = imageId,
) {
    // Pairs the new state with this row's id, so one handler shared by a whole list can tell which
    // row toggled.
    onCheckedChange(id, it)
}

@Composable
internal fun BrandItem(
    label: String,
    type: ImageType,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    imageId: String? = null,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // True only when the type is not NONE and the id is neither null nor empty. For example,
    // PICTURE with an empty id gives false, and the row uses 10dp padding instead of 15dp.
    val hasImage = remember(type, imageId) {
        type != ImageType.NONE && !imageId.isNullOrEmpty()
    }
    val verticalPadding = remember(hasImage) { if (hasImage) 15.dp else 10.dp }

    // `clickable` comes before the horizontal padding, so the 30dp side margins also respond to
    // taps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onCheckedChange(!checked) }
            .padding(horizontal = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = verticalPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Emits nothing when the id is null or the type is null or NONE. The spaced row
                // then has only the label, so no 20dp gap appears before it.
                BrandImage(
                    modifier = Modifier.size(40.dp),
                    imageId = imageId,
                    imageType = type,
                )
                Text(
                    text = label,
                    color = Color.White,
                    style = RoadsByPorscheTheme.typography.body,
                )
            }

            BrandCheckBox(checked = checked)
        }

        // One-pixel-high divider at 10% white. It sits inside the column's 30dp horizontal
        // padding, so it stops short of the screen edges.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.White.copy(alpha = 0.1f))
        )
    }
}

@Composable
fun BrandImage(
    modifier: Modifier = Modifier,
    imageId: String? = null,
    imageType: ImageType? = null,
) {
    if (imageId != null) {
        imageType?.let { type ->
            when (type) {
                ImageType.PICTURE -> RoundImage(
                    pictureId = imageId,
                    modifier = modifier,
                )

                ImageType.ICON -> {
                    Box(modifier = modifier, contentAlignment = Alignment.Center) {
                        // Finds the icon by comparing each `BackendImageId` value with `imageId`.
                        // If no entry matches, the centered box stays empty.
                        BackendImageId.values().firstOrNull {
                            it.value == imageId
                        }?.let {
                            Icon(painter = painterResource(it.imageId), contentDescription = "")
                        }
                    }
                }

                ImageType.NONE -> {}
            }
        }

    }
}

@Composable
fun BrandCheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
) {
    // A 30dp ring with a faint 3dp border. It is always shown, so unchecked rows still display an
    // empty circle.
    Box(
        modifier = modifier
            .size(30.dp)
            .border(3.dp, Color.White.copy(alpha = 0.1f), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // When `checked` changes, a 14dp solid white dot scales in or out at the ring's center.
        AnimatedVisibility(
            visible = checked,
            modifier = Modifier.size(14.dp),
            enter = scaleIn(),
            exit = scaleOut(),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(Color.White)
            )
        }
    }
}
