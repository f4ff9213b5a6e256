/*
 * Visibility levels that Jackson serializes as their lowercase value rather than constant name.
 */
package com.garnorex.roads.backend.common.model

import com.fasterxml.jackson.annotation.JsonValue

enum class Visibility(@JsonValue val value: String) {
    PRIVATE("private"), PUBLIC("public"), DELETED("deleted"), BLOCKED("blocked"), PROTECTED("protected"),
}
