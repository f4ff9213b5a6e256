/*
 * Renders a paged list that mixes "shared by" header rows with route cards, choosing what to draw
 * for each entry from its type. GroupedRouteItemList reads entries from the paging source, draws
 * group or profile context entries with GroupedRouteItemHeader, and draws route entries with
 * RouteItem. Text that is missing falls back step by step to an original text, a default string or
 * an empty line.
 */
package com.garnorex.roads.route.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import com.garnorex.roads.R
import com.garnorex.roads.backend.share.model.GroupShareContextDTO
import com.garnorex.roads.backend.share.model.ProfileShareContextDTO
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.image.RoundGroupImage
import com.garnorex.roads.common.ui.image.RoundProfileImage
import com.garnorex.roads.route.RouteItem

/**
 * Only the route rows are clickable, and onRouteClick receives the String that RouteItem hands to
 * its onClick.
 */
@Composable
fun GroupedRouteItemList(
    items: LazyPagingItems<GroupedRouteItemData>,
    modifier: Modifier = Modifier,
    onRouteClick: (String) -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp
        )
    ) {
        // No keys are given, so rows are identified by position. The content type is each entry's
        // type, which lets Compose reuse a row's layout only for entries of the same type.
        items(
            count = items.itemCount,
            key = null,
            contentType = {
                items.itemContentType {
                    it.type
                }
            }
        ) { index ->
            val item = items[index] ?: return@items
            when (item.type) {
                GroupedRouteItemDataType.CONTEXT -> {
                    // A context entry without a context, or with a context of any other subtype,
                    // draws nothing.
                    item.context?.let { context ->
                        when (context) {
                            is GroupShareContextDTO -> {
                                val groupSummary = context.summary
                                // The first row gets no top padding, so the list's 10dp top
                                // content padding is the only gap above it. Later headers get 10dp
                                // more to separate them from the card above.
                                GroupedRouteItemHeader(
                                    modifier = Modifier.padding(
                                        top = if (index != 0) 10.dp else 0.dp,
                                        bottom = 10.dp
                                    ),
                                    title = stringResource(
                                        R.string.MyRoutes_Header_Group,
                                        groupSummary.content.name.text
                                            ?: groupSummary.content.name.originalText ?: ""
                                    ),
                                    subtitle = groupSummary.region?.name?.text
                                        ?: groupSummary.region?.name?.originalText
                                        ?: stringResource(R.string.Address_Default_Region),
                                    image = {
                                        RoundGroupImage(
                                            pictureId = groupSummary.content.gallery.primaryPictureId,
                                            modifier = Modifier.size(40.dp)
                                        )
                                    }
                                )
                            }

                            is ProfileShareContextDTO -> {
                                val profileSummary = context.summary
                                // The subtitle is "@handle" only when the handle is neither null
                                // nor empty. Otherwise it is null, and the header shows an empty
                                // line.
                                GroupedRouteItemHeader(
                                    modifier = Modifier.padding(
                                        top = if (index != 0) 10.dp else 0.dp,
                                        bottom = 10.dp
                                    ),
                                    title = profileSummary.displayName,
                                    subtitle = if (profileSummary.handle.isNullOrEmpty().not())
                                        "@" + profileSummary.handle else null,
                                    image = {
                                        RoundProfileImage(
                                            profileId = profileSummary.id,
                                            modifier = Modifier.size(size = 40.dp)
                                        )
                                    }
                                )
                            }
                        }
                    }
                }

                // A route entry without route data draws nothing.
                GroupedRouteItemDataType.ROUTE -> {
                    item.route?.let { route ->
                        RouteItem(
                            routeData = route,
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1.333f)
                                .padding(bottom = 30.dp),
                            onClick = onRouteClick
                        )
                    }
                }

                else -> {

                }
            }
        }
    }
}

/**
 * Draws a fixed "shared by" label, then a row with the caller's image and two single-line texts. A
 * null title or subtitle is shown as an empty string, so the header keeps the same layout when
 * text is missing.
 */
@Composable
fun GroupedRouteItemHeader(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    image: @Composable () -> Unit
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = stringResource(id = R.string.MyRoutes_Header_SharedBy),
            color = MaterialTheme.colorScheme.onBackground,
            style = RoadsByPorscheTheme.typography.footnote
        )
        Row(
            modifier = Modifier.padding(vertical = 10.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            image()
            // The Row measures the image first, so this column gets only the width that is left.
            // Ellipsis therefore cuts long titles at the image's side, not at the screen edge.
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = title ?: "",
                    color = MaterialTheme.colorScheme.onBackground,
                    style = RoadsByPorscheTheme.typography.subHeadlineBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The subtitle uses the regular weight of the style and the title uses the bold
                // one, which is the only difference between the two lines.
                Text(
                    text = subtitle ?: "",
                    color = MaterialTheme.colorScheme.onBackground,
                    style = RoadsByPorscheTheme.typography.subHeadline,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
