/*
 * Lists the kinds of notification details, each paired with the string that stands for it in JSON.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue

enum class NotificationDetailsType(@JsonValue val value: String) {
    /**
     * Jackson reads an unrecognised string as UNKNOWN only when
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled; otherwise reading such a string
     * fails.
     */
    @JsonEnumDefaultValue UNKNOWN("unknown"),
    GROUP_INVITE_ACCEPT("group-invite-accept"),
    COMMENT_CAR("comment-car"),
    COMMENT_COMMENT("comment-comment"),
    NEW_GROUP_POST_REPLY("new-group-post-reply"),
    NEW_GROUP_POST("new-group-post"),
    COMMENT_PICTURE("comment-picture"),
    COMMENT_ROUTE("comment-route"),
    NEW_GROUP_THREAD("new-group-thread"),
    NEW_FOLLOWER("new-follower"),
    GROUP_INVITE("group-invite"),
    LIKE_CAR_COMMENT("like-car-comment"),
    LIKE_CAR("like-car"),
    LIKE_COMMENT_COMMENT("like-comment-comment"),
    LIKE_GROUP_POST("like-group-post"),
    LIKE_GROUP_THREAD("like-group-thread"),
    LIKE_PICTURE_COMMENT("like-picture-comment"),
    LIKE_PICTURE("like-picture"),
    LIKE_ROUTE_COMMENT("like-route-comment"),
    LIKE_ROUTE("like-route"),
    LIKE_STORY_COMMENT("like-story-comment"),
    SYSTEM_NOTIFICATION("system-notification"),
    MENTION_IN_CAR_COMMENT("mention-in-car-comment"),
    MENTION_IN_COMMENT_COMMENT("mention-in-comment-comment"),
    MENTION_IN_GROUP_POST_REPLY("mention-in-group-post-reply"),
    MENTION_IN_GROUP_POST("mention-in-group-post"),
    MENTION_IN_GROUP_THREAD("mention-in-group-thread"),
    MENTION_IN_PICTURE_COMMENT("mention-in-picture-comment"),
    MENTION_IN_ROUTE_COMMENT("mention-in-route-comment"),
    /**
     * SHARED_TO_GROUP and SHARED_TO_USER are the fixed types of the two shared-route details
     * classes here.
     */
    SHARED_TO_GROUP("shared-to-group"),
    SHARED_TO_USER("shared-to-user"),
    USER_DATA_EXPORT_READY("user-data-export-ready"),
    ;
}
