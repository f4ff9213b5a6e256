/*
 * Base of the notification details; the subclasses here set type through this constructor.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

abstract class NotificationDetailsDTO(
    var type: NotificationDetailsType
)
