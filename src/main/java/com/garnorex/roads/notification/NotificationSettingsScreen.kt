/*
 * Renders a notification settings screen with six toggle rows, each showing one boolean setting
 * from a Hilt-provided view model. Each setting is LiveData that is observed as Compose state, so
 * the screen recomposes whenever the view model posts a value. Settings load once when the screen
 * enters composition, and until then every switch reads false. A flipped switch hands the new
 * value to the matching view model method, and the row's state comes back only through LiveData.
 */
package com.garnorex.roads.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.garnorex.roads.R
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.screen.rememberTopBarState
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.RoadsDivider
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.notification.viewmodel.NotificationSettingsViewModel

@Composable
fun NotificationSettingsScreen(onShowScreen: (TopBarState?) -> Unit) {
    // hiltViewModel ties the instance to the nearest ViewModelStoreOwner, so recompositions reuse
    // the same view model and its LiveData instead of creating new ones.
    val viewModel = hiltViewModel<NotificationSettingsViewModel>()
    // The false initial value is what each switch shows until its LiveData holds a value, so all
    // six rows appear off until loading sets them.
    val notifyAtLikes = viewModel.notifyAtLikes.observeAsState(false)
    val notifyAtFollowers = viewModel.notifyAtFollowers.observeAsState(false)
    val notifyAtComments = viewModel.notifyAtComments.observeAsState(false)
    val notifyAtMentions = viewModel.notifyAtMentions.observeAsState(false)
    val notifyAtGroups = viewModel.notifyAtGroups.observeAsState(false)
    val notifyAtShares = viewModel.notifyAtShares.observeAsState(false)

    val topBarState = rememberTopBarState(
        stringResource(R.string.Settings_Push_Manager_Subtitle)
    )

    // Keying on Unit runs the load only on the first composition; recompositions skip it, but
    // leaving and re-entering composition loads again.
    LaunchedEffect(key1 = Unit) {
        viewModel.loadNotificationSettings()
    }

    RoadsScreen(topBarState, onShowScreen) {
        Column(
            Modifier
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(top = 0.dp, bottom = 20.dp),
                text = stringResource(R.string.Settings_Push_Manager_Description),
                style = RoadsByPorscheTheme.typography.footnote,
                color = MaterialTheme.colorScheme.onBackground
            )
            // checked comes only from observed state, so a switch moves only when the view model's
            // LiveData emits the new value; if the change call never updates it, the switch snaps
            // back on the next recomposition.
            NotificationSettingsScreenItem(
                text = stringResource(R.string.Settings_Push_Manager_Type_Likes_Title),
                checked = notifyAtLikes.value,
                onCheckedChange = { viewModel.changeLikesSetting(it) }
            )
            // Dividers go only between rows, so five separate the six items and none follows the
            // last.
            RoadsDivider()
            NotificationSettingsScreenItem(
                text = stringResource(R.string.Settings_Push_Manager_Type_NewFollower_Title),
                checked = notifyAtFollowers.value,
                onCheckedChange = { viewModel.changeFollowerSetting(it) }
            )
            RoadsDivider()
            NotificationSettingsScreenItem(
                text = stringResource(R.string.Settings_Push_Manager_Type_Comments_Title),
                checked = notifyAtComments.value,
                onCheckedChange = { viewModel.changeCommentsSetting(it) }
            )
            RoadsDivider()
            NotificationSettingsScreenItem(
                text = stringResource(R.string.Settings_Push_Manager_Type_Mentions_Title),
                checked = notifyAtMentions.value,
                onCheckedChange = { viewModel.changeMentionsSetting(it) }
            )
            RoadsDivider()
            NotificationSettingsScreenItem(
                text = stringResource(R.string.Settings_Push_Manager_Type_Groups_Title),
                checked = notifyAtGroups.value,
                onCheckedChange = { viewModel.changeGroupsSetting(it) }
            )
            RoadsDivider()
            NotificationSettingsScreenItem(
                text = stringResource(R.string.Settings_Push_Manager_Type_Shares_Title),
                checked = notifyAtShares.value,
                onCheckedChange = { viewModel.changeSharesSetting(it) }
            )
        }
    }
}

/**
 * A stateless row that keeps no state of its own; the caller supplies the label, the current value
 * and the change handler.
 */
@Composable
fun NotificationSettingsScreenItem(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Full width with SpaceBetween pins the label to the start edge and the switch to the end
    // edge, whatever the label length.
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = RoadsByPorscheTheme.typography.subHeadline,
            color = MaterialTheme.colorScheme.onBackground
        )
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange
        )
    }
}
