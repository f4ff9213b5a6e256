/*
 * Converts UserRole values to and from strings for ObjectBox by each entry's value field; null
 * stays null, and an unrecognised stored string reads back as UserRole.NONE.
 */
package com.garnorex.roads.groups.model

import com.garnorex.roads.backend.groups.model.UserRole
import io.objectbox.converter.PropertyConverter

class UserRelationTypeConverter : PropertyConverter<UserRole, String> {

    override fun convertToEntityProperty(databaseValue: String?): UserRole? {
        if (databaseValue == null) return null
        return UserRole.entries.find { it.value == databaseValue } ?: UserRole.NONE
    }

    override fun convertToDatabaseValue(entityProperty: UserRole?): String? {
        return entityProperty?.value
    }
}
