/*
 * Holds the notification center screen's composable lambdas as vals inside an object, so each
 * lambda instance is created once and the same instance is passed on every recomposition instead
 * of being rebuilt. Between them they provide a settings icon, two 20 dp list spacers and two
 * empty-state views, one for activity and one for invites.
 */
package com.garnorex.roads.notification

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R

object ComposableSingletons {
    object NotificationCenterScreen {

        /**
         * Tint is read from the current MaterialTheme's onBackground color each time the icon
         * composes.
         */
        internal val lambda_1: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.ic_settings),
                contentDescription = "",
                tint = MaterialTheme.colorScheme.onBackground
            )
        }

        /**
         * The LazyItemScope receiver lets this spacer be used as item content in a lazy list.
         */
        internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(20.dp))
        }

        /**
         * Same 20 dp gap as lambda_2, kept as its own separate instance.
         */
        internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(20.dp))
        }

        /**
         * Empty state for activity; title and subtitle are resolved from string resources at
         * composition.
         */
        internal val lambda_4: @Composable () -> Unit = {
            NotificationEmptyView(
                title = stringResource(id = R.string.Group_NotificationCenter_Activity_Emptyview_Title),
                subtitle = stringResource(id = R.string.Group_NotificationCenter_Activity_Emptyview_Subtitle)
            )
        }

        /**
         * Same empty-state view as lambda_4, but showing the invite title and subtitle strings.
         */
        internal val lambda_5: @Composable () -> Unit = {
            NotificationEmptyView(
                title = stringResource(id = R.string.Group_NotificationCenter_Invite_EmptyView_Title),
                subtitle = stringResource(id = R.string.Group_NotificationCenter_Invite_EmptyView_Subtitle)
            )
        }
    }
}
