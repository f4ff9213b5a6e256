/*
 * Shows one route as a rounded, clickable card: a picture area with an optional status label and
 * environment icons on top, then a row with the route name, its tags and its driving time. Two
 * adapter overloads map a share DTO or an extended route DTO onto the core overload, which does
 * all of the layout. The card background starts at a fixed gray. It animates toward a muted swatch
 * of the palette that RouteImage reports, and falls back to an environment color when the image
 * fails. getRouteItemStyle turns the chosen RouteItemSize into the headline style and padding used
 * by the text row.
 */
package com.garnorex.roads.route

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.kmpalette.palette.graphics.Palette
import com.garnorex.roads.R
import com.garnorex.roads.backend.route.model.RouteStatus
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO
import com.garnorex.roads.backend.routing.model.response.RouteEnvironmentDTO
import com.garnorex.roads.backend.routing.model.response.RouteEnvironmentLabel
import com.garnorex.roads.backend.routing.model.response.RoutePropertiesDTO
import com.garnorex.roads.backend.searchtag.RouteTagName
import com.garnorex.roads.backend.searchtag.RouteTagText
import com.garnorex.roads.backend.searchtag.SearchTagDTO
import com.garnorex.roads.backend.share.model.RouteShareDTO
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.image.RouteImage
import com.garnorex.roads.common.util.getColorForEnvironment
import com.garnorex.roads.common.util.getDominantEnvironments

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import unnamed.DurationFormat

/**
 * Adapts a shared route to the core card. It never shows a status label, uses the default NORMAL
 * size, and drops null entries from the picture id list.
 */
@Composable
fun RouteItem(
    shareDTO: RouteShareDTO,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit,
) {
    RouteItem(
        routeId = shareDTO.id,
        name = shareDTO.entity.name,
        pictureIds = shareDTO.entity.pictureIds?.filterNotNull(),
        previewPictureId = shareDTO.entity.previewPictureId,
        summary = shareDTO.entity.summary,
        statusBadge = null,
        tags = shareDTO.entity.tags,
        modifier = modifier,
        onClick = onClick,
    )
}

/**
 * Adapts the user's own or bookmarked route. The label is worked out here, and showStatusBadge can
 * still hide it.
 */
@Composable
fun RouteItem(
    routeData: ExtendedRouteResponseDTO,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit,
    showStatusBadge: Boolean = true,
    size: RouteItemSize = RouteItemSize.NORMAL,
) {

    // A label appears only for routes the user did not bookmark. For example, an unbookmarked
    // route in REVIEW gets the in-review string, while any bookmarked route gets null and shows no
    // label.
    val statusBadge = if (!routeData.bookmarkedByUser) {
        when (routeData.status) {
            RouteStatus.DRAFT -> stringResource(R.string.MyRoutes_Draft)
            RouteStatus.APPROVED -> stringResource(R.string.MyRoutes_Published)
            RouteStatus.REVIEW -> stringResource(R.string.MyRoutes_InReview)
        }
    } else {
        null
    }


    RouteItem(
        routeId = routeData.id,
        name = routeData.name,
        pictureIds = routeData.pictureIds?.filterNotNull(),
        previewPictureId = routeData.previewPictureId,
        summary = routeData.summary,
        statusBadge = if (showStatusBadge) statusBadge else null,
        tags = routeData.tags,
        modifier = modifier,
        size = size,
        onClick = onClick
    )
}

/**
 * Core card. Every click passes routeId back to onClick, so callers can tell the items apart.
 */
@Composable
fun RouteItem(
    routeId: String,
    name: String,
    pictureIds: List<String>?,
    previewPictureId: String?,
    summary: RoutePropertiesDTO?,
    statusBadge: String?,
    tags: List<SearchTagDTO>?,
    modifier: Modifier = Modifier,
    size: RouteItemSize = RouteItemSize.NORMAL,
    onClick: (String) -> Unit,
) {

    // Both values are remembered per item and are written later from RouteImage callbacks. Each
    // write triggers a recomposition that moves the card color.
    var palette: Palette? by remember { mutableStateOf(null) }
    var fallBackColor: Color by remember { mutableStateOf(Color(112, 113, 117, 255)) }

    // Prefers the palette's muted swatch. It uses fallBackColor when there is no palette yet, or
    // when the palette has no muted swatch.
    val targetColor = palette?.mutedSwatch?.let { Color(it.rgb) } ?: fallBackColor
    // Animates between color targets, so the card fades from gray to the image-derived color
    // instead of jumping.
    val animatedColor by animateColorAsState(targetColor)

    val style = getRouteItemStyle(size)

    // The clip goes on before clickable, so the click ripple is cut to the same 15 dp rounded
    // corners as the card.
    @Suppress("NAME_SHADOWING")
    val modifier = modifier.clip(RoundedCornerShape(15.dp))
    Card(
        modifier = modifier
            .clickable {
                onClick(routeId)
            },
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(containerColor = animatedColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the picture area whatever height the text row leaves free. The
            // constraints scope supplies the maxWidth that is passed to RouteImage.
            BoxWithConstraints(modifier = Modifier.fillMaxWidth().weight(1f)) {
                val pictureId = remember {
                    if (pictureIds.isNullOrEmpty() || pictureIds.size <= 1) {
                        null
                    } else {
                        pictureIds[0]
                    }
                }

                // The environment can be null. RouteImage then receives a default DTO, but
                // onFailure passes the raw value, which may be null, to getColorForEnvironment.
                val environment = summary?.environmentRatios

                //PictureId can be null, therefore we use the placeholder image
                RouteImage(
                    pictureId = pictureId,
                    maxWidth = maxWidth,
                    environment = environment ?: RouteEnvironmentDTO(),
                    onFailure = {
                        fallBackColor = getColorForEnvironment(environment)
                    },
                    onPalette = {
                        palette = it
                    }
                )

                // The label is aligned to the bottom-start corner of the picture area, over the
                // image.
                statusBadge?.let {
                    RouteStatus(
                        text = it,
                        modifier = Modifier
                            .align(Alignment.BottomStart),
                    )
                }

                // Environment icons are drawn only when a summary exists, and are pinned top-end
                // with a 10 dp inset.
                summary?.let {
                    RouteEnvironmentIconList(
                        dto = summary.environmentRatios,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 10.dp, end = 10.dp)
                    )
                }

            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(style.containerPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = name,
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = style.headlineStyle
                    )

                    // When there are no tags, one empty tag is drawn fully transparent. It still
                    // takes up layout space, so cards with and without tags line up in height.
                    if (!tags.isNullOrEmpty()) {
                        RouteTagList(tags = tags)
                    } else {
                        RouteTagList(
                            //Tags doesn't affect the height of the component
                            tags = listOf(SearchTagDTO()),
                            modifier = Modifier.alpha(0f),
                        )
                    }
                }
                // The duration column sits to the right of the name and tags, and is left out when
                // there is no summary.
                summary?.let {
                    RouteDuration(durationInSeconds = summary.drivingTimeInSeconds)
                }
            }
        }
    }
}

/**
 * Sample data with four equal 0.25 environment ratios and 600000 seconds of driving time, which is
 * 10000 minutes. It also has seven tags, to test how the tag row handles overflow.
 */
@Preview
@Composable
fun RouteItemPreview() {
    val dto = ExtendedRouteResponseDTO().apply {
        val tagTexts = listOf("curvy", "great slopee", "high speed", "one", "two", "three", "four")
        this.id = "1"
        this.name = "20. - 27. November"
        this.summary = RoutePropertiesDTO(
            drivingTimeInSeconds = 600000,
            environmentRatios = RouteEnvironmentDTO(
                forest = 0.25f,
                countryside = .25f,
                mountain = .25f,
                shore = 0.25f
            )
        )
        // Each tag id is its list index as text ("0" to "6"), and the original and translated text
        // are the same.
        this.tags = tagTexts.mapIndexed { index, it ->
            SearchTagDTO(
                id = index.toString(),
                name = RouteTagName(
                    text = RouteTagText(
                        language = "de", original = true, text = it, originalLanguage = "de",
                        originalText = it,
                    )
                )
            )
        }
    }

    RoadsByPorscheTheme {
        RouteItem(routeData = dto, onClick = { })
    }
}

/**
 * Renders exactly the same content as the preview above, under a second preview entry.
 */
@Preview
@Composable
fun RouteItemPreviewDark() {
    RouteItemPreview()
}

/**
 * Black label with white text. Only its top-end corner is rounded, so at the bottom-start of the
 * image the rounded corner points into the picture.
 */
@Composable
fun RouteStatus(
    text: String,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 5.dp,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        ),
        color = Color.Black,
        contentColor = Color.White,
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
            text = text,
            color = Color.White,
            textAlign = TextAlign.Center,
            style = RoadsByPorscheTheme.typography.caption2Bold,
        )
    }
}

@Composable
@Preview
fun RouteStatusPreview() {
    RouteStatus(text = "In Prüfung")
}

/**
 * Draws nothing at all when dto is null.
 */
@Composable
fun RouteEnvironmentIconList(dto: RouteEnvironmentDTO?, modifier: Modifier = Modifier) {
    dto?.let {
        // getDominantEnvironments runs once, when the list is first composed, and the result is
        // kept across recompositions. Only each pair's label is used, and the ratio is ignored.
        val environments: List<Pair<RouteEnvironmentLabel, Float>> by remember {
            mutableStateOf(getDominantEnvironments(dto))
        }
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            environments.forEach {
                RouteEnvironmentIcon(it.first)
            }
        }
    }
}

@Composable
@Preview
fun RouteEnvironmentIconListPreview() {
    RouteEnvironmentIconList(dto = RouteEnvironmentDTO(.26f, .25f, .25f, .5f))
}

/**
 * Stopwatch icon above an approximate driving time, centered horizontally.
 */
@Composable
fun RouteDuration(
    durationInSeconds: Int,
    modifier: Modifier = Modifier
) {

    val context = LocalContext.current
    // The duration is formatted with the first locale in the device configuration.
    val currentLocale = context.resources.configuration.locales[0]

    // Converts the seconds into a Duration and formats it with MINUTE as the unit argument. For
    // example, 600000 seconds becomes 10000 minutes. The string is computed once and kept across
    // recompositions.
    val durationString = remember {
        DurationFormat(currentLocale).format(
            durationInSeconds.toDuration(DurationUnit.SECONDS),
            DurationFormat.Unit.MINUTE
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_stoppwatch),
            contentDescription = "",
            colorFilter = ColorFilter.tint(Color.White)
        )
        // The "~ " prefix marks the time as an estimate.
        Text(
            modifier = Modifier
                .padding(start = 2.dp),
            text = "~ $durationString",
            color = Color.White,
            style = RoadsByPorscheTheme.typography.caption2Bold
        )
    }
}

@Preview
@Composable
fun RouteDurationPreview() {
    RoadsByPorscheTheme {
        RouteDuration(durationInSeconds = 600000)
    }
}

/**
 * NORMAL uses the headline style with 20 dp padding on all sides. REDUCED uses the sub-headline
 * bold style with 15 dp padding.
 */
@Composable
fun getRouteItemStyle(size: RouteItemSize): RouteItemStyle {
    return when (size) {
        RouteItemSize.NORMAL -> {
            RouteItemStyle(
                headlineStyle = RoadsByPorscheTheme.typography.headline,
                containerPadding = PaddingValues(all = 20.dp)
            )
        }

        RouteItemSize.REDUCED -> {
            RouteItemStyle(
                headlineStyle = RoadsByPorscheTheme.typography.subHeadlineBold,
                containerPadding = PaddingValues(all = 15.dp)
            )
        }
    }
}
