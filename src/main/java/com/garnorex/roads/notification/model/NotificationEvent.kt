/*
 * Event values the notification screen emits after a mark-all-read attempt.
 */
package com.garnorex.roads.notification.model

enum class NotificationEvent {
    ALL_READ_SUCCESS,
    ALL_READ_ERROR
}
