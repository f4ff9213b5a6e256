/*
 * Holds per-resource sort keys as nested enums whose @JsonValue string is what Jackson writes.
 * Each enum implements SortOptionEnum by returning that same string as option, which withDirection
 * then joins with a SortDirection value into one sort parameter.
 */
package com.garnorex.roads.backend.common.model

import com.fasterxml.jackson.annotation.JsonValue

class SortOption {

    enum class Comments(@JsonValue val value: String) : SortOptionEnum {
        CREATION_DATE("creationDate"), LAST_ACTIVITY("lastActivity"), LIKE_COUNT("likeCount");

        /**
         * Exposes the serialized key so callers can use any group through SortOptionEnum.
         */
        override val option: String
            get() = value
    }

    /**
     * Threads uses its own constant names but maps them onto the same three keys as Comments, so
     * NEWEST and CREATION_DATE produce identical strings.
     */
    enum class Threads(@JsonValue val value: String) : SortOptionEnum {
        /**
         * Sort by creation date
         */
        NEWEST("creationDate"),

        /**
         * Sort by last activity
         */
        HOTTEST("lastActivity"),

        /**
         * Sort by like count
         */
        LIKES("likeCount");

        override val option: String
            get() = value
    }

    /**
     * Unlike the other groups, Route keys are upper case and equal their constant names.
     */
    enum class Route(@JsonValue val value: String) : SortOptionEnum {
        DISTANCE("DISTANCE"), RATING("RATING"), DRIVES("DRIVES"), NEWEST("NEWEST"), LENGTH("LENGTH"), COMMENTS("COMMENTS"), LIKES(
            "LIKES"
        ),
        CREATION_DATE("CREATION_DATE");

        override val option: String
            get() = value
    }

    enum class Profiles(@JsonValue val value: String) : SortOptionEnum {
        CREATION_DATE("creationDate");

        override val option: String
            get() = value
    }

    enum class Groups(@JsonValue val value: String) : SortOptionEnum {
        BOOKMARK_DATE("bookmarkDate"), LAST_ACTIVITY("lastActivity"), CREATION_DATE("creationDate"), NAME("name");

        override val option: String
            get() = value
    }

    enum class Stories(@JsonValue val value: String) : SortOptionEnum {
        CREATION_DATE("creationDate"), PROMOTION_POSITION("promotionPosition");

        override val option: String
            get() = value
    }

    enum class Likes(@JsonValue val value: String) : SortOptionEnum {
        CREATION_DATE("creationDate"), PROFILE_RELEVANCE("profileRelevance");

        override val option: String
            get() = value
    }

    enum class CarBrands(@JsonValue val value: String) : SortOptionEnum {
        NAME("name"), PROMOTION_POSITION("promotionPosition");

        override val option: String
            get() = value
    }

    enum class DrivingPreferences(@JsonValue val value: String) : SortOptionEnum {
        CREATION_DATE("creationDate"), PROMOTION_POSITION("promotion-position");

        override val option: String
            get() = value
    }
}

/**
 * Builds a key and direction pair separated by a comma with no space, using the direction value
 * unchanged, so SortOption.Threads.HOTTEST withDirection SortDirection.desc yields
 * lastActivity,desc.
 */
infix fun SortOptionEnum.withDirection(sortDirection: SortDirection): String = "${option},${sortDirection.value}"
