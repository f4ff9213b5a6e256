/*
 * Supplies the result object that a resume/pause lifecycle effect must return; the effect calls it
 * when the lifecycle pauses or the effect leaves composition.
 */
package com.garnorex.roads.notification

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

internal class PauseOrDisposeResult(private val scope: LifecycleResumePauseEffectScope) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
    }
}
