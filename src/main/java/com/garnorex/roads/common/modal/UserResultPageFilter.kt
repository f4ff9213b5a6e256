/*
 * Query predicate that returns false for every query.
 */
package com.garnorex.roads.common.modal

internal object UserResultPageFilter : (String) -> Boolean {
    override fun invoke(query: String) = false
}
