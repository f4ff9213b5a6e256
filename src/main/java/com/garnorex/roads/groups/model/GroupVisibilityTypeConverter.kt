/*
 * Lets ObjectBox store the Visibility enum as its string value.
 */
package com.garnorex.roads.groups.model

import com.garnorex.roads.backend.common.model.Visibility

import io.objectbox.converter.PropertyConverter

class GroupVisibilityTypeConverter : PropertyConverter<Visibility, String> {
    /**
     * A null column stays null. A string matching no entry falls back to PUBLIC instead of
     * failing.
     */
    override fun convertToEntityProperty(databaseValue: String?): Visibility? {
        return databaseValue?.let { value ->
            Visibility.entries.firstOrNull { it.value == value } ?: Visibility.PUBLIC
        }
    }

    /**
     * Writes the enum's value string, which the reader above matches back.
     */
    override fun convertToDatabaseValue(entityProperty: Visibility?): String? {
        return entityProperty?.value
    }
}
