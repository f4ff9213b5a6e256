/*
 * Closes location search by setting the shared showLocationSearch flag to false, which the search
 * bar's click handler sets to true.
 */
package com.garnorex.roads.route.explore

import androidx.compose.runtime.MutableState

@JvmInline
internal value class RouteExploreLocationSearchDismiss(private val showLocationSearch: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showLocationSearch.value = false
    }
}
