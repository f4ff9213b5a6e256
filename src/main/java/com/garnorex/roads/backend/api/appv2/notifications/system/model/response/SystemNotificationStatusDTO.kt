/*
 * Holds stacking and read state; readDate stays null until set, and counts start at zero.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response

import java.util.Date

data class SystemNotificationStatusDTO (

    var stackId: String = "",

    var stacked: Boolean = false,

    var totalCount: Int = 0,

    var unreadCount: Int = 0,

    var readDate: java.util.Date? = null
)
