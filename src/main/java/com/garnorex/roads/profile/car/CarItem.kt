/*
 * Renders a clickable car card as a rounded, elevated surface: a wide banner image over the car's
 * name, its construction year and three pill-shaped property chips. CarItem turns the raw mileage,
 * cubic capacity and power numbers into display strings with MetricsLocalizationUtil, using the
 * first locale from the current configuration. It then passes those strings to CarProperty and the
 * brand and model to CarName. Every input is optional, and each missing part is either left out or
 * replaced by a fallback.
 */
package com.garnorex.roads.profile.car

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.image.RoadsImage
import com.garnorex.roads.common.util.MetricsLocalizationUtil
import kotlin.math.roundToInt

@Composable
fun CarItem(
    modifier: Modifier = Modifier,
    imageId: String? = null,
    brand: String? = null,
    model: String? = null,
    mileage: Int? = null,
    cubicCapacity: Int? = null,
    power: Int? = null,
    constructionYear: Int? = null,
    onClick: () -> Unit = { }
) {

    // Only the first locale in the configuration list is used, and it is a key of the remember
    // blocks below, so the strings are rebuilt when that locale changes.
    val locale = LocalConfiguration.current.locales.get(0)
    val context = LocalContext.current

    // The result is cached until mileage or locale changes; the value may be null and is handed to
    // the util unchanged.
    val mileageString = remember(mileage, locale) {
        MetricsLocalizationUtil.meterToDistanceString(locale, mileage)

    }

    val cubicCapacityString = remember(locale, cubicCapacity) {
        MetricsLocalizationUtil.cubicCentiMeterToCubicCapacityString(
            locale,
            cubicCapacity
        )
    }

    // Unlike the other two conversions, this one also needs the Android context; only locale and
    // power are the cache keys.
    val powerString = remember(locale, power) {
        MetricsLocalizationUtil.wattToPowerString(context, locale, power)
    }


    // The caller's modifier and click handler apply to this outer surface only, which clips
    // content to a 10dp rounded shape.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = 5.dp
    ) {

        Column {

            val aspectRatio = remember {
                2.392857f
            }

            // This local val shadows the function's modifier parameter, so both image branches get
            // full width and the fixed ratio rather than the caller's modifier.
            val modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio)

            // Both branches share the same size, so the layout keeps the same height whether or
            // not a picture id is present; without one, the bundled drawable is cropped to fill.
            if (imageId != null) {
                RoadsImage(
                    pictureId = imageId,
                    modifier = modifier
                )
            } else {
                Image(
                    modifier = modifier,
                    painter = painterResource(R.drawable.car_detail),
                    contentDescription = "",
                    contentScale = ContentScale.Crop
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {

                // SpaceBetween pins the name to the start and the year to the end; when the year
                // is null, the name stays alone at the start.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    CarName(
                        brand = brand,
                        model = model,
                    )

                    if (constructionYear != null) {
                        // The year is drawn at 40% alpha of onBackground so it reads as secondary
                        // to the name.
                        Text(
                            text = constructionYear.toString(),
                            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f),
                        )
                    }
                }

                // The three chips are laid out in a fixed order, mileage, cubic capacity, then
                // power, with 10dp gaps and top alignment.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top
                ) {

                    // Mileage in kilometres
                    val mileageInKilometers = remember(mileage) {
                        mileage?.let {
                            ((it / 1000f)).roundToInt()
                        }
                    }

                    // Power in metric horsepower (1 PS = 735.5 W)
                    val horsePower = remember(power) {
                        power?.let {
                            ((it / 735.5f)).roundToInt()
                        }
                    }

                    CarProperty(
                        R.drawable.ic_mileage_15,
                        mileageString
                    )

                    CarProperty(
                        R.drawable.ic_cubic_capacity_15,
                        cubicCapacityString
                    )

                    CarProperty(
                        R.drawable.ic_car_15,
                        powerString
                    )
                }
            }


        }
    }
}

@Composable
fun CarName(
    brand: String?,
    model: String?,
    modifier: Modifier = Modifier
) {
    // The brand is appended with a trailing space, so brand "A" with no model yields "A ", model
    // "B" alone yields "B", and both null yield empty text.
    Text(
        modifier = modifier,
        text = buildString {
            brand?.let {
                append("$brand ")
            }

            model?.let {
                append(model)
            }
        },
        color = MaterialTheme.colorScheme.onBackground,
        style = RoadsByPorscheTheme.typography.headline
    )
}


@Composable
fun CarProperty(
    iconId: Int,
    label: String
) {

    // Draws a pill: a 5% alpha onBackground fill with a 50dp corner radius, padded 10dp
    // horizontally and 5dp vertically, with the icon and label 5dp apart.
    Row(
        modifier = Modifier
            .background(
                MaterialTheme.colorScheme.onBackground.copy(
                    alpha = 0.05f
                ),
                shape = RoundedCornerShape(50.dp)
            )
            .padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is tinted at 30% alpha, so it sits visually behind the full-strength label.
        Icon(
            painter = painterResource(iconId),
            contentDescription = "",
            tint =  MaterialTheme.colorScheme.onBackground.copy(
                alpha = 0.3f
            ),
        )

        Text(
            text = label,
            style = RoadsByPorscheTheme.typography.caption2.copy(
                fontStyle = FontStyle.Italic
            ),
            color = MaterialTheme.colorScheme.onBackground
        )
    }
}


@Preview(
    showBackground = true,
    backgroundColor = 0xffffffff
)
@Composable
fun CarPropertyPreview() {
    RoadsByPorscheTheme {

    }
}

@Preview(
    showBackground = true,
    backgroundColor = 0xff000000,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun CarPropertyPreviewDark() {
    CarPropertyPreview()
}
