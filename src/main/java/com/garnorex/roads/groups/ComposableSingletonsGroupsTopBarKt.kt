/*
 * Keeps three composable lambdas for a groups top bar, each created once as an object field and
 * shared by every caller. They are a title text and two icons, search and add, and both icons are
 * tinted with the theme's onBackground colour.
 */
package com.garnorex.roads.groups

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

object ComposableSingletonsGroupsTopBarKt {
    /**
     * Clip comes before padding, so the 10 dp rounded corners cut the outer bounds and the 10 dp
     * padding sits inside that shape.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.Group_Title),
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .padding(10.dp),
            style = RoadsByPorscheTheme.typography.callOutBold,
        )
    }

    /**
     * The icon colour comes from the theme's onBackground and not from the drawable's own colours.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = "",
            tint = MaterialTheme.colorScheme.onBackground,
        )
    }

    /**
     * This icon uses the same tint as the search icon, so both action icons share one colour.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_add_30),
            contentDescription = "",
            tint = MaterialTheme.colorScheme.onBackground,
        )
    }
}
