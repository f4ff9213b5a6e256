/*
 * Chooses the status badges for a group avatar and passes them, with the picture id, to
 * RoundStatusIcon. GroupsIcon turns the bookmark flag and the visibility into an ordered list of
 * drawable ids. The preview functions below render several flag and visibility combinations, most
 * inside RoadsByPorscheTheme.
 */
package com.garnorex.roads.groups.elements

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.garnorex.roads.R
import com.garnorex.roads.backend.common.model.Visibility
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
internal fun GroupsIcon(
    pictureId: String?,
    isBookmarked: Boolean = false,
    visibility: Visibility = Visibility.PUBLIC
) {
    val isBlocked = visibility == Visibility.BLOCKED
    val isPrivate = visibility == Visibility.PRIVATE
    val isProtected = visibility == Visibility.PROTECTED

    // Badges are added in a fixed order: star, then lock, then crossed eye. For example,
    // bookmarked with BLOCKED gives [ic_star, ic_lock], while PUBLIC and not bookmarked leaves the
    // list empty.
    val icons = mutableListOf<Int>().apply {
        if (isBookmarked || isBlocked || isPrivate || isProtected) {
            if (isBookmarked) {
                add(R.drawable.ic_star)
            }
            // BLOCKED and PROTECTED share the lock badge, so the badge alone does not tell them
            // apart.
            if (isBlocked || isProtected) {
                add(R.drawable.ic_lock)
            }
            if (isPrivate) {
                add(R.drawable.ic_eye_crossed)
            }
        }
    }
    RoundStatusIcon(pictureId = pictureId, statusBadgeIcons = icons)
}

@Preview
@Composable
fun GroupIconPreviewDefault() {
    RoadsByPorscheTheme {
        GroupsIcon(pictureId = "01H66KF4X5KTPKW73CFMQN0VCV")
    }
}

@Preview
@Composable
fun GroupIconPreviewBookmarked() {
    RoadsByPorscheTheme {
        GroupsIcon(pictureId = "01H66KF4X5KTPKW73CFMQN0VCV", isBookmarked = true)
    }
}

@Preview
@Composable
fun GroupIconPreviewPrivate() {
    GroupsIcon(
        pictureId = null,
        visibility = Visibility.PRIVATE
    )
}

@Preview
@Composable
fun GroupIconPreviewPrivateBookmarked() {
    // Despite the name, this renders PROTECTED, so it shows the star and the lock.
    RoadsByPorscheTheme {
        GroupsIcon(
            pictureId = null,
            isBookmarked = true,
            visibility = Visibility.PROTECTED
        )
    }
}

@Preview
@Composable
fun GroupIconPreviewClosed() {
    RoadsByPorscheTheme {
        GroupsIcon(
            pictureId = null,
            isBookmarked = false,
            visibility = Visibility.BLOCKED
        )
    }
}

@Preview
@Composable
fun GroupIconPreviewTwo() {
    RoadsByPorscheTheme {
        GroupsIcon(
            pictureId = null,
            isBookmarked = true,
            visibility = Visibility.BLOCKED
        )
    }
}
