/*
 * Turns each notification event from a flow into a short toast. Collecting the flow with this
 * collector shows a success or failure message for the mark-all-as-read outcome.
 */
package com.garnorex.roads.notification

import android.content.Context
import android.widget.Toast
import com.garnorex.roads.R
import com.garnorex.roads.notification.model.NotificationEvent
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationEventCollector(
    private val localContext: Context
) : FlowCollector<NotificationEvent> {
    override suspend fun emit(value: NotificationEvent) {
        Toast.makeText(
            localContext, when (value) {
                NotificationEvent.ALL_READ_SUCCESS -> localContext.getString(R.string.NotificationCenter_MarkAllAsRead_Success_Text)
                NotificationEvent.ALL_READ_ERROR -> localContext.getString(R.string.NotificationCenter_MarkAllAsRead_Failed_Text)
            }, Toast.LENGTH_SHORT
        ).show()
    }
}
