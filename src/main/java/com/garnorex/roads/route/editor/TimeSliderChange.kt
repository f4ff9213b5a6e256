/*
 * Singleton callback that takes a Float value and changes no state.
 */
package com.garnorex.roads.route.editor

internal object TimeSliderChange : (Float) -> Unit {
    override fun invoke(value: Float) {
    }
}
