/*
 * Records a creation date, defaulting to construction time when none is supplied.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response

import java.util.Date

data class SystemNotificationInstanceCreationSummaryDTO(

    var date: java.util.Date = Date()

) {

}
