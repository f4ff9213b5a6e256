/*
 * Closes the create route modal by setting the shared showCreate state to false;
 * RouteExploreCreateContent and the route slider's add click set it to true.
 */
package com.garnorex.roads.route.explore

import androidx.compose.runtime.MutableState

@JvmInline
internal value class RouteExploreCreateModalDismiss(private val showCreate: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showCreate.value = false
    }
}
