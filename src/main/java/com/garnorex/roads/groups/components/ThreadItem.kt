/*
 * Renders a group thread as a card. ThreadItem wraps the post in a shadowed surface, shows its
 * first picture if it has one, and hands the title, text, link preview, like gallery and action
 * row to ThreadDetailLayout. The detailHeader flag switches between a compact list card and the
 * expanded header of a thread view, which changes height, corner shape, text truncation and
 * whether the like gallery and divider appear. Like state is copied from the post into local
 * Compose state and changes only when the suspend callback reports success, and a pending flag
 * lets one request run at a time. ThreadLikeGallery chooses the summary text for the avatar strip,
 * and the two parameterless functions at the end render sample data in each mode.
 */
package com.garnorex.roads.groups.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.comment.LinkPreviewItem
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.user.LikeGallery
import com.garnorex.roads.common.ui.user.LinkedText
import com.garnorex.roads.groups.elements.GroupsIcon
import com.garnorex.roads.groups.elements.GroupsImage
import com.garnorex.roads.groups.model.GroupPostData
import com.garnorex.roads.groups.model.createSampleGroupPostData
import kotlinx.coroutines.launch

/**
 * Card entry point. commentCount defaults to the post's own count, and the like and unlike
 * callbacks default to returning false, so without real handlers a tap never changes the shown
 * like state.
 */
@Composable
fun ThreadItem(
    post: GroupPostData,
    userProfileId: String,
    detailHeader: Boolean,
    commentCount: Int = post.commentsCount,
    onClick: () -> Unit = {},
    onLikeGalleryClick: () -> Unit = {},
    onLinkClick: (String) -> Unit = {},
    onLikeClick: suspend (String) -> Boolean = { false },
    onUnlikeClick: suspend (String) -> Boolean = { false }
) {
    // In detail mode the card fills the available height. As a list item it wraps its content and
    // spans the full width.
    val surfaceModifier =
        if (detailHeader) {
            Modifier.fillMaxHeight()
        } else {
            Modifier
                .wrapContentHeight()
                .fillMaxWidth()
        }
    // The detail header rounds only its top corners and leaves the bottom edge square. The list
    // card rounds all four corners at 15 dp.
    val surfaceShape =
        if (detailHeader) {
            RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
        } else {
            RoundedCornerShape(15.dp)
        }
    val imageAspectRatio = remember { 1.5f }

    // Uses the theme surface colour with a 12 dp shadow and no tonal tint, so the elevation shows
    // as a shadow and not as a colour shift.
    Surface(
        modifier = surfaceModifier,
        shape = surfaceShape,
        color = MaterialTheme.colorScheme.surface,
        contentColor = Color.Transparent,
        tonalElevation = 0.dp,
        shadowElevation = 12.dp
    ) {
        // The whole column is a single click target for onClick. The clip is applied before
        // clickable, so the press feedback stays inside the 10 dp rounded bounds.
        Column(
            modifier =
                Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(onClick = onClick),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Only the first picture id is shown. A post with no pictures renders no image, and
            // the text section moves to the top.
            post.pictureIds.firstOrNull()?.let { pictureId ->
                GroupsImage(pictureId, imageAspectRatio)
            }
            // The chained paddings give 20 dp on each side, 10 dp at the top and 20 dp at the
            // bottom. userProfileId becomes the viewer id that is matched against
            // relevantProfileIds.
            ThreadDetailLayout(
                post = post,
                userProfilePictureId = userProfileId,
                detailHeader = detailHeader,
                modifier =
                    Modifier
                        .padding(horizontal = 20.dp)
                        .padding(top = 10.dp)
                        .padding(bottom = 20.dp),
                commentCount = commentCount,
                onLikeGalleryClick = onLikeGalleryClick,
                onLinkClick = onLinkClick,
                onLikeClick = onLikeClick,
                onUnlikeClick = onUnlikeClick
            )
            if (detailHeader) {
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}

/**
 * Lays out the post body and owns the local like state. Both suspend callbacks get the post id and
 * must return true for the count and icon to change.
 */
@Composable
fun ThreadDetailLayout(
    post: GroupPostData,
    userProfilePictureId: String,
    detailHeader: Boolean,
    modifier: Modifier = Modifier,
    commentCount: Int = 0,
    onLikeGalleryClick: () -> Unit = {},
    onLinkClick: (String) -> Unit = {},
    onLikeClick: suspend (String) -> Boolean,
    onUnlikeClick: suspend (String) -> Boolean
) {
    val coroutineScope = rememberCoroutineScope()
    val description = post.text
    val url =
        remember(description) {
            post.text
                ?.split(" ")
                ?.map { it.replace("\n", "") }
                ?.firstOrNull { it.lowercase().startsWith("http") || it.lowercase().startsWith("https") }
        }
    // The key is the incoming likedBySelf, so a new value from the post resets the local flag.
    // Local toggles otherwise survive recomposition.
    val isLiked = remember(post.likedBySelf) { mutableStateOf(post.likedBySelf) }
    // Reset in the same way whenever the post's likeCount changes. Successful taps adjust this
    // copy, not the post.
    val likeCount = remember(post.likeCount) { mutableIntStateOf(post.likeCount) }
    // True while a like or unlike request is in flight; further taps are ignored until it ends.
    val likePending = remember { mutableStateOf(false) }
    // Reports whether the viewer's id appears among the post's relevant profiles. The avatar
    // selection below depends on this.
    val currentUserIsRelevant = userProfilePictureId in post.relevantProfileIds

    // Caps the avatar row at five. If the viewer liked the post but is not among the relevant
    // profiles, they go first, followed by four others. If they are relevant but have not liked
    // it, the viewer is dropped and five of the rest are taken. For example, six ids
    // including the viewer become five.
    val authorsToRender =
        when {
            isLiked.value && !currentUserIsRelevant ->
                listOf(userProfilePictureId) + post.relevantProfileIds.take(4)
            !isLiked.value && currentUserIsRelevant ->
                post.relevantProfileIds.filter { id ->
                    id != userProfilePictureId
                }.take(5)
            else -> post.relevantProfileIds.take(5)
        }
    // Counts the likes not covered by an avatar. For example, 12 likes with 5 avatars gives 7. If
    // there are fewer likes than avatars, for instance 2 likes and 3 avatars, the value is clamped
    // to 0.
    val remainingLikes = (likeCount.intValue - authorsToRender.count()).takeIf { it >= 0 } ?: 0

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.Top
        ) {
            GroupsIcon(post.authorPictureId)
            Column {
                Text(
                    text = post.title,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = RoadsByPorscheTheme.typography.headline,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // The metadata line reads "@handle • date". Unread threads also get a separator
                // and a small brand-red badge that shows the General_New string.
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = "@" + post.authorHandle + " • " + post.dateString,
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f),
                        style = RoadsByPorscheTheme.typography.footnote
                    )
                    if (post.groupThreadIsUnread) {
                        Text(
                            text = " • ",
                            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f),
                            style = RoadsByPorscheTheme.typography.footnote
                        )
                        Box(
                            modifier =
                                Modifier
                                    .width(37.dp)
                                    .height(20.dp)
                                    .background(
                                        color = RoadsByPorscheTheme.colorScheme.brandRed,
                                        shape = RoundedCornerShape(4.dp)
                                    ),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(id = R.string.General_New),
                                color = Color.White,
                                textAlign = TextAlign.Center,
                                style = RoadsByPorscheTheme.typography.caption2Bold
                            )
                        }
                    }
                }
            }
        }
        // In detail mode the full text is rendered through LinkedText, which forwards link taps to
        // onLinkClick. In the list it is plain text cut to three lines with an ellipsis. A null
        // text shows nothing.
        description?.let {
            if (detailHeader) {
                LinkedText(
                    text = it,
                    style = RoadsByPorscheTheme.typography.subHeadline,
                    linkAction = onLinkClick
                )
            } else {
                Text(
                    text = it,
                    modifier = Modifier.padding(vertical = 10.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = RoadsByPorscheTheme.typography.subHeadline,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
            }
        }
        // A link preview appears only when a URL token was found. Tapping it passes the URL to the
        // same onLinkClick callback.
        url?.let {
            Spacer(modifier = Modifier.height(10.dp))
            LinkPreviewItem(
                url = it,
                onClick = { onLinkClick(it.replace("\n", "")) }
            )
        }
        // Detail-only section. The gallery reads the local likeCount, so it appears after the
        // viewer's first successful like and disappears when an unlike takes the count back to 0.
        if (detailHeader) {
            Spacer(modifier = Modifier.height(10.dp))
            if (likeCount.intValue > 0) {
                ThreadLikeGallery(
                    imageIds = authorsToRender,
                    additionalLikes = remainingLikes,
                    likeCount = likeCount.intValue,
                    onClick = onLikeGalleryClick
                )
            }
            HorizontalDivider(color = Color.Black.copy(alpha = 0.15f))
            Spacer(modifier = Modifier.height(5.dp))
        }
        Row(verticalAlignment = Alignment.Top) {
            val likeInteractionSource = remember { MutableInteractionSource() }
            val commentInteractionSource = remember { MutableInteractionSource() }
            // Handles the like tap. A tap is ignored while a request is pending. Otherwise the
            // flag is set and the request runs in the composition's scope. The flag is cleared
            // through invokeOnCompletion however the job ends, including cancellation when the
            // item leaves composition. The count and flag change only on a true result. For
            // example, with 3 likes and liked, a successful unlike shows 2 and the outline icon. A
            // false result leaves both unchanged.
            Box(
                modifier =
                    Modifier
                        .size(22.dp)
                        .clip(CircleShape)
                        .clickable(
                            interactionSource = likeInteractionSource,
                            onClick = {
                                if (likePending.value) return@clickable
                                likePending.value = true
                                coroutineScope.launch {
                                    if (isLiked.value) {
                                        onUnlikeClick(post.postId).also { unlikeSuccess ->
                                            if (unlikeSuccess) {
                                                likeCount.intValue = likeCount.intValue - 1
                                                isLiked.value = false
                                            }
                                        }
                                    } else {
                                        onLikeClick(post.postId).also { likeSuccess ->
                                            if (likeSuccess) {
                                                likeCount.intValue = likeCount.intValue + 1
                                                isLiked.value = true
                                            }
                                        }
                                    }
                                }.invokeOnCompletion { likePending.value = false }
                            },
                            indication = null
                        ),
                contentAlignment = Alignment.TopStart
            ) {
                // The filled, red-tinted icon follows the local isLiked flag, so it switches only
                // after a request succeeds.
                Icon(
                    painter = if (isLiked.value) painterResource(R.drawable.ic_liked) else painterResource(R.drawable.ic_like),
                    contentDescription = "",
                    tint = if (isLiked.value) Color.Red else MaterialTheme.colorScheme.onBackground
                )
            }
            // Shows the local count, so the number follows the icon after each successful request.
            Text(
                text = likeCount.intValue.toString(),
                modifier = Modifier.padding(top = 1.dp),
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.footnote
            )
            Spacer(modifier = Modifier.size(10.dp))
            Box(
                modifier =
                    Modifier
                        .size(22.dp)
                        .clickable(
                            interactionSource = commentInteractionSource,
                            onClick = { },
                            indication = null
                        ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_comment_card),
                    contentDescription = "",
                    modifier = Modifier
                        .size(16.dp)
                        .padding(top = 1.dp),
                    tint = MaterialTheme.colorScheme.onBackground
                )
            }
            // Displays whatever commentCount the caller passes. ThreadItem supplies the post's
            // commentsCount by default, while this function's own default is 0.
            Text(
                text = commentCount.toString(),
                modifier = Modifier.padding(top = 1.dp),
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.footnote
            )
        }
    }
}

/**
 * Builds the summary line for the like avatars and passes it to LikeGallery together with the ids
 * and the click handler.
 */
@Composable
fun ThreadLikeGallery(
    imageIds: List<String>,
    additionalLikes: Int,
    likeCount: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // With avatars present, the zero variant is used when no extra likes remain. Otherwise the
    // other variant is formatted with the extra count, so 8 likes and 5 avatars gives 3. With no
    // avatars the total is used, so 8 likes gives 8.
    val text =
        if (imageIds.isNotEmpty()) {
            if (additionalLikes == 0) {
                stringResource(id = R.string.UserList_Variant_LikeGroupThread_OneProminentUser_Text_zero)
            } else {
                stringResource(
                    id = R.string.UserList_Variant_LikeGroupThread_OneProminentUser_Text_other,
                    additionalLikes
                )
            }
        } else {
            stringResource(
                id = R.string.UserList_Variant_LikeGroupThread_OneProminentUser_Text_other,
                likeCount
            )
        }
    LikeGallery(
        profileIds = imageIds,
        text = text,
        modifier = modifier,
        onClick = onClick
    )
}

/**
 * Renders the sample post as a detail header inside the app theme.
 */
@Composable
fun ThreadItemPreview() {
    val post = createSampleGroupPostData()

    RoadsByPorscheTheme {
        ThreadItem(
            post = post,
            userProfileId = "",
            detailHeader = true
        )
    }
}

/**
 * Renders the same sample post as a compact list card inside the app theme.
 */
@Composable
fun ThreadItemPreviewDark() {
    val post = createSampleGroupPostData()

    RoadsByPorscheTheme {
        ThreadItem(
            post = post,
            userProfileId = "",
            detailHeader = false
        )
    }
}
