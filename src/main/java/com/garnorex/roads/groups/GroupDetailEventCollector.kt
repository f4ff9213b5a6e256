/*
 * Turns each group detail event into user feedback: a short toast with a localized message, then
 * navigation back to the groups list after a successful delete. It is shaped as a flow collector,
 * so emit runs once per collected event, in emission order. The context supplies both the strings
 * and the toast. The navigation controller is used only in the delete-success case.
 */
package com.garnorex.roads.groups

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.garnorex.roads.R
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.groups.model.GroupDetailEvent
import kotlinx.coroutines.flow.FlowCollector

internal class GroupDetailEventCollector(
    private val context: Context,
    private val screenNavController: NavHostController,
) : FlowCollector<GroupDetailEvent> {
    override suspend fun emit(value: GroupDetailEvent) {
        // Exhaustive when over every event, so adding an event value forces a matching message
        // here.
        val message = when (value) {
            GroupDetailEvent.JOIN_SUCCESS -> {
                context.getString(R.string.Group_Action_Subscribe_Successful)
            }

            GroupDetailEvent.JOIN_ERROR -> {
                context.getString(R.string.Group_Action_Subscribe_Failure)
            }

            GroupDetailEvent.LEAVE_SUCCESS -> {
                context.getString(R.string.Group_Action_Unsubscribe_Successful)
            }

            GroupDetailEvent.LEAVE_ERROR -> {
                context.getString(R.string.Group_Action_Unsubscribe_Failure)
            }

            GroupDetailEvent.DELETE_SUCCESS -> {
                context.getString(R.string.Group_Action_Delete_Succeeded)
            }

            GroupDetailEvent.DELETE_ERROR -> {
                context.getString(R.string.Group_Action_Delete_Failed)
            }

            GroupDetailEvent.REPORT_SUCCESS -> {
                context.getString(R.string.Group_Action_Report_Confirmation)
            }

            GroupDetailEvent.REPORT_ERROR -> {
                context.getString(R.string.Group_Action_Report_Failure)
            }
        }

        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

        when (value) {
            // After a delete, this navigates to the groups route and pops up to and including any
            // existing groups entry, so a single groups screen ends up on top.
            GroupDetailEvent.DELETE_SUCCESS -> screenNavController.navigate(
                route = ScreenRoute.Groups.route,
                navOptions = navOptions {
                    popUpTo(route = ScreenRoute.Groups.route) {
                        inclusive = true
                    }
                },
            )

            // The remaining events need only the toast; listing them keeps this when exhaustive.
            GroupDetailEvent.JOIN_SUCCESS -> {}
            GroupDetailEvent.JOIN_ERROR -> {}
            GroupDetailEvent.LEAVE_SUCCESS -> {}
            GroupDetailEvent.LEAVE_ERROR -> {}
            GroupDetailEvent.DELETE_ERROR -> {}
            GroupDetailEvent.REPORT_SUCCESS -> {}
            GroupDetailEvent.REPORT_ERROR -> {}
        }
    }

}
