/*
 * Singleton no-argument callback whose invoke leaves all state unchanged.
 */
package com.garnorex.roads.route.editor

internal object TimeSliderThumbAction : () -> Unit {
    override fun invoke() {
    }
}
