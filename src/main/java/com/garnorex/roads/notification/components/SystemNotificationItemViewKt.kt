/*
 * Renders one notification as a clickable rounded card. The left column holds a picture with a
 * relative timestamp under it. The right column holds a title with an optional unread dot, a
 * description, and optional group and thread lines. The caller supplies plain values and a click
 * callback; the only thing kept across recompositions is the remembered interaction source. The
 * two previews at the end render the card inside the app theme with only the date, title and
 * description filled in.
 */
package com.garnorex.roads.notification.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.util.formatToTimeAgoString
import com.garnorex.roads.groups.components.UnreadIndicator
import com.garnorex.roads.groups.elements.RoundStatusIcon

import java.util.Date

/**
 * The picture parameters are not independent: when imageId is non-null, imagePath, iconId and
 * iconPadding are ignored, because only the RoundStatusIcon branch reads them.
 */
@Composable
fun SystemNotificationItemView(isNew: Boolean = false, imagePath: String? = null, @DrawableRes imageId: Int? = null, @DrawableRes iconId: Int? = null, iconPadding: Int = 0, date: Date, title: String, description: String, groupName: String? = null, threadName: String? = null, onClick: () -> Unit = { }, modifier: Modifier = Modifier) {
    val cornerShape = RoundedCornerShape(15.dp)
    // indication = null turns off the press ripple. remember keeps one interaction source across
    // recompositions instead of creating a new one on every pass.
    Surface(modifier = modifier.clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
        onClick()
    }, shape = cornerShape, color = MaterialTheme.colorScheme.surface, contentColor = Color.Transparent, shadowElevation = 12.dp) {
        // Shadows the Date parameter with its formatted text. It is recomputed on every
        // recomposition, so the relative time changes only when this card recomposes.
        val date = date.formatToTimeAgoString()
        // The Surface clips to its rounded shape, so this background fills the card inside the
        // 15dp corners.
        Column(modifier = Modifier.background(MaterialTheme.colorScheme.background), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.height(15.dp))
            Row(modifier = Modifier        
                .fillMaxWidth()
                .padding(horizontal = 20.dp), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                    // A drawable id takes priority over any image path: both set gives the tinted
                    // 40dp icon.
                    if (imageId != null) {
                        Icon(painter = painterResource(id = imageId), contentDescription = "", modifier = Modifier.size(40.dp), tint = MaterialTheme.colorScheme.onBackground)
                    } else {
                        // A single iconId becomes a one-element badge list, and null becomes an
                        // empty list. For example, iconId = 5 gives listOf(5).
                        RoundStatusIcon(pictureId = imagePath, statusBadgeIcons = iconId?.let { listOf(iconId) } ?: emptyList(), iconPadding = iconPadding)
                    }
                    Spacer(modifier = Modifier.height(5.dp))
                    // The timestamp sits under the picture and wraps onto at most two lines before
                    // ellipsizing.
                    Text(
                        text = date,
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = RoadsByPorscheTheme.typography.caption2,
                    )
                }
                Spacer(modifier = Modifier.width(20.dp))
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // weight(1f) gives the title all the row width left after the indicator. A
                        // long title therefore wraps and ellipsizes instead of pushing the unread
                        // dot out of view.
                        Text(text = title,
                            color = MaterialTheme.colorScheme.onBackground,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            modifier = Modifier.weight(1f),
                            style = RoadsByPorscheTheme.typography.subHeadlineBold,
                        )
                        // The gap is added only together with the dot, so a read card has no
                        // trailing space after its title.
                        if (isNew) {
                            Spacer(modifier = Modifier.width(10.dp))
                            UnreadIndicator()
                        }
                    }
                    Spacer(modifier = Modifier.height(5.dp))
                    Text(text = description,
                        color = MaterialTheme.colorScheme.onBackground,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = RoadsByPorscheTheme.typography.footnote,
                    )

                    // The row appears whenever groupName is non-null, even for an empty string,
                    // which still shows the group icon. The text reads groupName through a smart
                    // cast rather than it.
                    groupName?.let {
                        Spacer(modifier = Modifier.height(5.dp))
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                            Icon(painter = painterResource(id = R.drawable.ic_user_group), contentDescription = "", modifier = Modifier.size(10.dp), tint = MaterialTheme.colorScheme.onBackground)
                            Spacer(modifier = Modifier.width(5.dp))
                            Text(
                                text = groupName,
                                color = MaterialTheme.colorScheme.onBackground,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = RoadsByPorscheTheme.typography.caption2,
                            )
                        }
                    }

                    // Built the same way as the group row, and shown under it when both are
                    // present.
                    threadName?.let {
                        Spacer(modifier = Modifier.height(5.dp))
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                            // The 8dp comment glyph is centred in a 10dp box so that its text
                            // starts at the same x position as the group row's 10dp icon.
                            Box(contentAlignment = Alignment.Center, modifier = Modifier.size(10.dp)) {
                                Icon(painter = painterResource(id = R.drawable.ic_comment), contentDescription = "", modifier = Modifier.size(8.dp), tint = MaterialTheme.colorScheme.onBackground)
                            }
                            Spacer(modifier = Modifier.width(5.dp))
                            Text(
                                text = threadName,
                                color = MaterialTheme.colorScheme.onBackground,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = RoadsByPorscheTheme.typography.caption2,
                            )
                        }
                    }
                }
            }
            // Bottom padding matches the 15dp top spacer. The divider then spans the card width at
            // 15% black.
            Spacer(modifier = Modifier.height(15.dp))
            HorizontalDivider(thickness = 1.dp, color = Color.Black.copy(alpha = 0.15f))
        }
    }
}

// region Preview
@Preview
@Composable
fun SystemNotificationItemViewPreview() {
    RoadsByPorscheTheme {
        // After the named isNew, the positional arguments fill imagePath, imageId, iconId and
        // iconPadding. With imageId null, the RoundStatusIcon branch renders with no picture and
        // no badge, and Date() shows the current time.
        SystemNotificationItemView(isNew = true, null, null, null, 0, date = Date(), title = "Here is a title!", description = "Hey pal, do you want to join me on the next trip? Sunday, early 10. We will go out for breakfast in this little cafe.")
    }
}

@Preview
@Composable
fun SystemNotificationItemViewPreviewDark() {
    RoadsByPorscheTheme {
        // Identical to the previous preview except isNew = false, so no unread dot or its spacer
        // is drawn.
        SystemNotificationItemView(isNew = false, null, null, null, 0, date = Date(), title = "Here is a title!", description = "Hey pal, do you want to join me on the next trip? Sunday, early 10. We will go out for breakfast in this little cafe.")
    }
}
// endregion Preview
