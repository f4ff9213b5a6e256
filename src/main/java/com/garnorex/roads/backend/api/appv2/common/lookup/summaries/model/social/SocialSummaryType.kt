/*
 * Enumerates social summary kinds, which Jackson serializes as their string values.
 */
package com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social

import com.fasterxml.jackson.annotation.JsonValue

enum class SocialSummaryType(
    @JsonValue val value: String
) {
    ROUTE("route"),
    CAR("car"),
    PROFILE("profile"),
    COMMENT("comment"),
    REGION("region"),
    PICTURE("picture"),
    /**
     * Jackson writes this as "group_post", not the constant name.
     */
    GROUP_POST("group_post"),
    GROUP("group"),
    STORY("story")
}
