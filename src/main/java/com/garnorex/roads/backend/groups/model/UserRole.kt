package com.garnorex.roads.backend.groups.model

/**
 * The user's relation to a group. Query parameters send the constant name (OWNER, MEMBER); value is
 * what UserRelationTypeConverter stores.
 */
enum class UserRole(val value: String) {
    NONE("none"),
    OWNER("owner"),
    MEMBER("member"),
    DRIVER("driver"),
}
