/*
 * Lists notification categories; @JsonValue makes Jackson write each constant as its lowercase
 * string, not its name.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response

import com.fasterxml.jackson.annotation.JsonValue

enum class SystemNotificationCategory(@JsonValue val value: String) {
    UNKNOWN("unknown"),
    SYSTEM("system"),
    MENTION("mention"),
    COMMENT("comment"),
    POST("post"),
    LIKE("like"),
    FOLLOW("follow"),
    INVITE("invite"),
    SHARE("share");
}
