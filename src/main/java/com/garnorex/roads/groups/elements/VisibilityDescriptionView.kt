/*
 * Renders a rounded, bordered card that shows a heading and a short explanation for a group
 * visibility setting. The composable maps the Visibility value to two string resources. It then
 * stacks them top to bottom in a padded Column inside a Surface. Two previews wrap it in the app
 * theme, one for PUBLIC and one for PRIVATE.
 */
package com.garnorex.roads.groups.elements

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garnorex.roads.R
import com.garnorex.roads.backend.common.model.Visibility
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
fun VisibilityDescriptionView(
    visibility: Visibility,
    modifier: Modifier = Modifier
) {
    // Both colors derive from onBackground with reduced alpha, so the card follows the active
    // color scheme: the border is at 20% opacity and the text at 40%.
    val borderColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f)
    val textColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f)

    // Any value other than the three named ones takes the else branch, which keeps the when
    // exhaustive.
    val title = when (visibility) {
        Visibility.PUBLIC -> stringResource(R.string.Group_Visibility_Public)
        Visibility.PRIVATE -> stringResource(R.string.Group_Visibility_Private)
        Visibility.PROTECTED -> stringResource(R.string.Group_Visibility_Protected)
        else -> stringResource(R.string.Group_Create_Visibility_Public_Text)
    }

    // Each named case pairs the heading above with its own description resource.
    val description = when (visibility) {
        Visibility.PUBLIC -> stringResource(R.string.Group_Create_Visibility_Public_Text)
        Visibility.PRIVATE -> stringResource(R.string.Group_Create_Visibility_Private_Text)
        Visibility.PROTECTED -> stringResource(R.string.Group_Create_Visibility_Protected_Text)
        else -> stringResource(R.string.Group_Create_Visibility_Public_Text)
    }

    // The border uses the same 15dp rounded shape as the Surface, so the outline follows the
    // rounded corners rather than a square box.
    Surface(
        shape = RoundedCornerShape(15.dp),
        modifier = modifier
            .border(
                width = 1.5.dp,
                color = borderColor,
                shape = RoundedCornerShape(15.dp)
            ),
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 30.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                style = RoadsByPorscheTheme.typography.footnoteBold,
                color = textColor,
            )
            // A 5dp gap separates the bold title from the description.
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = description,
                style = RoadsByPorscheTheme.typography.footnote,
                color = textColor,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun VisibilityDescriptionViewPreview() {
    RoadsByPorscheTheme {
        VisibilityDescriptionView(Visibility.PUBLIC)
    }
}

@Preview(showBackground = true)
@Composable
fun VisibilityDescriptionViewPreviewDark() {
    RoadsByPorscheTheme {
        VisibilityDescriptionView(Visibility.PRIVATE)
    }
}
