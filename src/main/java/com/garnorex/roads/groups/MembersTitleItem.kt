/*
 * Renders the members heading for a lazy list, using the string resource
 * Groups_GroupInfo_ListMembers. It leaves a 40dp gap, then draws the title in title3 style and
 * onBackground colour. Apart from the text it matches the admins heading, and it holds only the
 * horizontal padding given at construction.
 */
package com.garnorex.roads.groups

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

class MembersTitleItem(
    private val horizontalPadding: Dp
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            Spacer(modifier = Modifier.height(40.dp))
            // The chained paddings add up: with horizontalPadding of 16dp the title has 16dp on
            // each side and a 10dp bottom gap above the member rows that follow.
            Text(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding, vertical = 0.dp)
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 10.dp),
                text = stringResource(R.string.Groups_GroupInfo_ListMembers),
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.title3
            )
        }
    }
}
