/*
 * Shows a short Toast for each GroupThreadsEvent the collected flow emits, picking a string
 * resource per event with the given Context. Both bookmark failure events share one failure
 * message, and an invitation error uses the generic unknown-error title.
 */
package com.garnorex.roads.groups

import android.content.Context
import android.widget.Toast
import com.garnorex.roads.R
import com.garnorex.roads.groups.model.GroupThreadsEvent
import kotlinx.coroutines.flow.FlowCollector

internal class GroupThreadsEventCollector(private val context: Context) : FlowCollector<GroupThreadsEvent> {
    override suspend fun emit(value: GroupThreadsEvent) {
        // The when has no else branch, so a new event value will not compile until it gets a
        // message here.
        val message=when(value){
            GroupThreadsEvent.BOOKMARK_SUCCESS -> context.getString(R.string.NotificationBanner_Bookmark_Added)
            GroupThreadsEvent.BOOKMARK_ERROR -> context.getString(R.string.NotificationBanner_Bookmark_Failed)
            GroupThreadsEvent.REMOVE_BOOKMARK_SUCCESS -> context.getString(R.string.NotificationBanner_Bookmark_Removed)
            GroupThreadsEvent.REMOVE_BOOKMARK_ERROR ->context.getString(R.string.NotificationBanner_Bookmark_Failed)
            GroupThreadsEvent.INVITATION_ERROR -> context.getString(R.string.General_Error_Unknown_Title)
        }
        Toast.makeText(context,message, Toast.LENGTH_SHORT).show()
    }
}
