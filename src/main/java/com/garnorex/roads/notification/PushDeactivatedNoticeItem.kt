package com.garnorex.roads.notification

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PushDeactivatedNoticeItem(
    private val localContext: Context,
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
    ) {
        PushDeactivatedNotice(
            modifier =
                Modifier
                    .padding(horizontal = 20.dp, vertical = 0.dp)
                    .padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 0.dp),
            onClick = OpenAppNotificationSettings(localContext),
        )
    }
}
