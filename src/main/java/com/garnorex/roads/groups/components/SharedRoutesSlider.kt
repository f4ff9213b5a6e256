/*
 * Shows a horizontally scrolling, snapping row of shared-route cards fed from a paging source,
 * each converted into a SharedRouteData before it is drawn. Each card picks a picture, lets
 * RouteImage report either a palette or a failure, and uses that to animate its background colour.
 * A score badge and a duration line appear only when the route has a summary, and tags appear only
 * when there are any. The card's clicks are routed back to the caller as the original share DTO
 * rather than the id the card reports.
 */
package com.garnorex.roads.groups.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey

import com.kmpalette.palette.graphics.Palette
import com.garnorex.roads.R
import com.garnorex.roads.backend.routing.model.response.RouteEnvironmentDTO
import com.garnorex.roads.backend.routing.model.response.RoutePropertiesDTO
import com.garnorex.roads.backend.searchtag.RouteTagName
import com.garnorex.roads.backend.searchtag.RouteTagText
import com.garnorex.roads.backend.searchtag.SearchTagDTO
import com.garnorex.roads.backend.share.model.RouteShareDTO
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.image.RouteImage
import com.garnorex.roads.common.util.getColorForEnvironment
import com.garnorex.roads.groups.model.SharedRouteData
import com.garnorex.roads.groups.model.convertGroupShareDto
import com.garnorex.roads.route.RouteTagList

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import unnamed.DurationFormat

@Composable
fun SharedRoutesSlider(
  items: LazyPagingItems<RouteShareDTO>,
  onRouteClick: (RouteShareDTO) -> Unit,
) {
  // The row height follows the width through this ratio: at 375dp width the row is 375 / (375/113)
  // = 113dp tall.
  val ratio = remember { 375f / 113f }
  val state = rememberLazyListState()
  val modifier = Modifier
    .fillMaxWidth()
    .aspectRatio(ratio)
  // Snapping makes a fling settle with an item aligned instead of stopping part-way between cards.
  val behavior = rememberSnapFlingBehavior(state)
  LazyRow(
    modifier = modifier,
    state = state,
    contentPadding = PaddingValues(horizontal = 20.dp),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    flingBehavior = behavior,
  ) {
    // Keying by the share id lets each card keep its remembered palette and colours when pages
    // load or the list shifts, and a null entry (a placeholder not yet loaded) draws nothing for
    // that slot.
    items(
      count = items.itemCount,
      key = items.itemKey { it.id },
    ) { index ->
      items[index]?.let { sharedRoute ->
        SharedRouteItem(
          route = convertGroupShareDto(sharedRoute),
          onClick = {
            onRouteClick(sharedRoute)
          },
        )
      }
    }
  }
}

@Composable
fun SharedRouteItem(
  route: SharedRouteData,
  modifier: Modifier = Modifier,
  onClick: (String) -> Unit = { },
) {
  // Stays null until RouteImage calls onPalette; once set, its muted swatch, when present, takes
  // precedence over fallbackColor.
  var gradientColor by remember { mutableStateOf<Palette?>(null) }
  // Starts as a fixed grey and is replaced by the environment colour only when RouteImage calls
  // onFailure.
  var fallbackColor by remember { mutableStateOf(Color(112, 113, 117, 255)) }
  // Animating the target means the card fades from grey to the palette or environment colour
  // rather than jumping when the image callback arrives.
  val listItemBackgroundColor by animateColorAsState(
    targetValue = gradientColor?.mutedSwatch?.let { Color(it.rgb) } ?: fallbackColor, label = "",
  )
  val shape = RoundedCornerShape(15.dp)
  val elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
  val colors = CardDefaults.cardColors(
    containerColor = listItemBackgroundColor,
  )
  // Clipping comes before clickable so the press indication stays inside the rounded corners.
  Card(
    modifier = modifier
      .clip(shape)
      .clickable { onClick(route.routeId) },
    shape = shape,
    colors = colors,
    elevation = elevation
  ) {
    // Width is height times 335/113, so a 113dp-tall card is 335dp wide, which is the 375dp screen
    // minus the 20dp padding on each side of the list.
    val ratio = remember { 335f / 113f }
    // The picture column takes 22/67 of the row width, about 110dp of a 335dp card.
    val fraction = remember { 22f / 67f }
    Row(
      modifier = Modifier
        .fillMaxHeight()
        .aspectRatio(ratio),
      verticalAlignment = Alignment.CenterVertically
    ) {
      BoxWithConstraints(
        modifier = Modifier
          .fillMaxHeight()
          .fillMaxWidth(fraction)
      ) {
        // Prefer the first route picture, then the preview picture
        val pictureId = remember {
          // Computed once per card, so it is the first entry of pictureIds when that list is
          // non-empty, otherwise the preview id, otherwise null.
          if (!route.pictureIds.isNullOrEmpty()) {
            route.pictureIds[0]
          } else if (!route.previewPictureId.isNullOrEmpty()) {
            route.previewPictureId
          } else {
            null
          }
        }

        // maxWidth comes from BoxWithConstraints, i.e. the width of the picture column; without a
        // summary an empty RouteEnvironmentDTO is passed.
        RouteImage(
          pictureId = pictureId,
          maxWidth = maxWidth,
          environment = route.summary?.environmentRatios ?: RouteEnvironmentDTO(),
          onFailure = {
            fallbackColor = getColorForEnvironment(route.summary?.environmentRatios)
          },
          onPalette = {
            gradientColor = it
          },
        )
        route.summary?.let {
          Box(modifier = Modifier.padding(start = 5.dp, top = 5.dp), contentAlignment = Alignment.Center) {
            Image(
              painter = painterResource(R.drawable.ic_roads_score_badge),
              contentDescription = "",
              modifier = Modifier.size(30.dp)
            )
            // toInt truncates, so a score of 69.33 shows as "69".
            Text(
              text = it.routeScore.toInt().toString(),
              color = Color.Black,
              textAlign = TextAlign.Center,
              maxLines = 1,
              style = RoadsByPorscheTheme.typography.callOutBold,
            )
          }
        }
      }
      Column(modifier = Modifier.padding(start = 15.dp)) {
        Text(
          text = route.name,
          color = Color.White,
          textAlign = TextAlign.Center,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = RoadsByPorscheTheme.typography.headline
        )
        // The duration line and its spacer are only drawn when a summary exists, so a route
        // without one shows just its name and tags.
        route.summary?.let {
          Spacer(modifier = Modifier.height(5.dp))
          VerticalRouteDuration(it.drivingTimeInSeconds)
        }
        // The spacer sits inside the check so a route with no tags leaves no trailing gap.
        if (route.tags.isNotEmpty()) {
          Spacer(modifier = Modifier.height(10.dp))
          RouteTagList(route.tags)
        }
      }
    }
  }
}

@Preview
@Composable
fun SharedRouteItemPreview() {
  // Sample data with a summary, one picture and one tag, so the preview shows the badge, duration
  // and tag list together.
  val route = SharedRouteData(
    routeId = "4139422c-bba3-4cd2-a7e6-cb2f07640b83",
    pictureIds = listOf("1b42be1a-ab59-45b9-8753-c73108a7c6e9"),
    previewPictureId = "1b42be1a-ab59-45b9-8753-c73108a7c6e9",
    summary = RoutePropertiesDTO(
      5706, 69.33f, 94581, 0.13f, 60, 0.03f, RouteEnvironmentDTO(
        0.03f, 0.27f, 0.29f, 0.03f
      )
    ),
    name = "Nice Route",
    tags = listOf(
      SearchTagDTO(
        "b16ab210-2651-4ee2-b0f0-beb9f1a3b2b4",
        RouteTagName(RouteTagText("en", true, "balanced", "en", "balanced"))
      )
    ),
  )
  RoadsByPorscheTheme {
    SharedRouteItem(
      route = route,
      onClick = { },
    )
  }
}

@Composable
fun VerticalRouteDuration(
  durationInSeconds: Int,
  modifier: Modifier = Modifier,
) {
  val context = LocalContext.current
  // Only the first locale in the configuration drives the duration format.
  val locale = context.resources.configuration.locales[0]
  // Formatted once and remembered, so the text is not rebuilt on recomposition; 5706 seconds, for
  // example, is about 95 minutes.
  val duration = remember {
    DurationFormat(locale).format(durationInSeconds.toDuration(DurationUnit.SECONDS), DurationFormat.Unit.MINUTE)
  }

  Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Image(
      painter = painterResource(R.drawable.ic_stoppwatch),
      contentDescription = "",
      colorFilter = ColorFilter.tint(Color.White)
    )
    // The tilde marks the driving time as approximate.
    Text(
      text = "~ $duration",
      modifier = Modifier.padding(start = 2.dp),
      color = Color.White,
      style = RoadsByPorscheTheme.typography.caption2Bold
    )
  }
}
