/*
 * Translates SearchHistoryItemTag to and from its stored string so ObjectBox can persist the tag
 * property.
 */
package com.garnorex.roads.location

import io.objectbox.converter.PropertyConverter

class SearchHistoryItemTagConverter : PropertyConverter<SearchHistoryItemTag, String> {

    /**
     * Null stays null, a string equal to some tag's value gives that tag (for example "dashboard"
     * gives DASHBOARD), and any other string such as "foo" gives UNKNOWN.
     */
    override fun convertToEntityProperty(databaseValue: String?): SearchHistoryItemTag? {
        var result: SearchHistoryItemTag? = null
        databaseValue?.let {
            var unknown = true
            for (tag in SearchHistoryItemTag.entries) {
                if (tag.value == it) {
                    result = tag
                    unknown = false
                    break
                }
            }
            if (unknown) result = SearchHistoryItemTag.UNKNOWN
        }
        return result
    }

    /**
     * Writes the tag's value string, or null when the tag is null.
     */
    override fun convertToDatabaseValue(entityProperty: SearchHistoryItemTag?): String? {
        return entityProperty?.value
    }
}
