/*
 * Provides one composable lambda that shows the acknowledge label from string resources as text.
 */
package com.garnorex.roads.profile.car

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garnorex.roads.R

internal object ComposableSingletonsCreateCarModalKt {
    /**
     * Typed as a RowScope extension, so whoever invokes it must supply a RowScope receiver.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit =
        {
            Text(
                stringResource(R.string.General_Acknowledge)
            )
        }
}
