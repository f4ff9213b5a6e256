/*
 * Flow collector that turns each route detail event into a localized snackbar message.
 */
package com.garnorex.roads.route.detail

import android.content.Context
import androidx.compose.material3.SnackbarResult
import com.garnorex.roads.R
import kotlinx.coroutines.flow.FlowCollector

internal class RouteItemDetailSnackbarCollector<T>(
	private val onShowSnackBar: (message: String, actionLabel: String?, onDismiss: ((snackbarResult: SnackbarResult) -> Unit)?) -> Unit,
	private val context: Context
) : FlowCollector<RouteDetailEvent> {
	override suspend fun emit(value: RouteDetailEvent) {
		onShowSnackBar(
			context.getString(
				when (value) {
					RouteDetailEvent.SHARE_SUCCESS -> R.string.RouteShare_Success_Text
					RouteDetailEvent.SHARE_EDIT_SUCCESS -> R.string.RouteShare_Success_Title_Empty
					RouteDetailEvent.SHARE_ERROR -> R.string.RouteShare_Error_Share
				},
			),
			null,
			null
		)
	}
}
