/*
 * Draws one group invitation in Compose: a header row with a 40dp picture beside three text lines
 * (sender, group name, relative time), and under it two equal-width outline buttons. The caller's
 * accept and decline lambdas are each wrapped once per lambda instance and handed to the Confirm
 * and Cancel buttons.
 */
package com.garnorex.roads.notification.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.button.OutlineButton
import com.garnorex.roads.common.ui.image.ProfileImage
import com.garnorex.roads.common.util.formatToTimeAgoString
import com.garnorex.roads.groups.model.GroupData
import java.util.Date

/**
 * An invitation to [group] sent by [senderName]: the group picture, who invited, to which group
 * and when, and the buttons to accept ([onConfirm]) or decline ([onCancel]) it.
 */
@Composable
fun InvitationItemView(
    group: GroupData,
    senderName: String,
    senderAvatar: String,
    senderTimeStamp: Date,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on onConfirm, so a new InvitationItemViewAccept is built only when the caller passes a
    // different lambda; otherwise the button keeps the same click object across recompositions.
    val onAccept = remember(onConfirm) { InvitationItemViewAccept(onConfirm) }
    // Same keying as the accept handler, on onCancel.
    val onReject = remember(onCancel) { InvitationItemViewReject(onCancel) }
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // An empty senderAvatar becomes null through ifEmpty, so with no group picture and no
        // avatar ProfileImage receives null rather than an empty id.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The group picture, or the sender's avatar when the group has none.
            ProfileImage(
                pictureId = group.picture ?: senderAvatar.ifEmpty { null },
                maxWidth = 40.dp,
                modifier = Modifier.size(40.dp)
            )
            Spacer(modifier = Modifier.width(15.dp))
            // weight(1f) gives the text column all width left after the 40dp picture and 15dp
            // spacer, so a long name is cut with an ellipsis instead of widening the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = senderName,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = RoadsByPorscheTheme.typography.subHeadlineBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // A null group name shows as an empty text; a long one may wrap to two lines
                // before it is cut.
                Text(
                    text = group.name ?: "",
                    color = MaterialTheme.colorScheme.onBackground,
                    style = RoadsByPorscheTheme.typography.footnote,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                // Relative time from formatToTimeAgoString, dimmed to 40% alpha of the
                // background's content colour.
                Text(
                    text = senderTimeStamp.formatToTimeAgoString(),
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f),
                    style = RoadsByPorscheTheme.typography.caption2
                )
            }
        }
        // Both buttons weigh 1f, so each takes half of the row minus the 10dp gap; Cancel sits
        // left and Confirm right.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            OutlineButton(
                label = stringResource(R.string.General_Cancel),
                modifier = Modifier.weight(1f),
                onClick = onReject
            )
            // Only Confirm gets the primary colour, setting it apart from Cancel.
            OutlineButton(
                label = stringResource(R.string.General_Confirm),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.primary,
                onClick = onAccept
            )
        }
    }
}
