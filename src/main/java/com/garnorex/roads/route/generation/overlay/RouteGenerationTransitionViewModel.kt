/*
 * Cycles a loading overlay through the TransitionState icons and publishes, via a StateFlow, a
 * TransitionIconVisibility with one flag set. startAnimation clears any pending posts and runs
 * nextFrame on the main looper. Each frame posts the next one while animationRunning stays true.
 * endAnimation only clears that flag, so a frame already posted still runs once without
 * rescheduling. onCleared also removes pending posts.
 */
package com.garnorex.roads.route.generation.overlay

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RouteGenerationTransitionViewModel @Inject constructor() : ViewModel() {

    private val handler = Handler(Looper.getMainLooper())
    private var animationRunning = false
    private var iconVisibilityIndex = 0

    private val _iconVisibility = MutableStateFlow(TransitionIconVisibility())
    val iconVisibility: StateFlow<TransitionIconVisibility> = _iconVisibility

    fun startAnimation() {
        // Dropping pending posts first keeps a restart from running two chains, which would
        // advance icons twice per interval.
        handler.removeCallbacksAndMessages(null)
        animationRunning = true
        nextFrame()
    }

    fun endAnimation() {
        animationRunning = false
    }

    override fun onCleared() {
        animationRunning = false
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    // Shows the next icon of the cycle and reschedules itself every 1.5 s while the animation runs
    private fun nextFrame() {
        // The index is advanced before use and never reset, so from 0 the first frame is ADJUST
        // (1), and after CAR (4) it wraps to ROUTE ((4+1)%5=0).
        iconVisibilityIndex = (iconVisibilityIndex + 1) % TransitionState.values().size
        val state = TransitionState.values()[iconVisibilityIndex]
        val visibility = TransitionIconVisibility()

        when (state) {
            TransitionState.ROUTE -> _iconVisibility.value = visibility.copy(routeVisible = true)
            TransitionState.ADJUST -> _iconVisibility.value = visibility.copy(adjustVisible = true)
            TransitionState.TACHOMETER -> _iconVisibility.value = visibility.copy(tachometerVisible = true)
            TransitionState.COUNTRY_ROAD -> _iconVisibility.value = visibility.copy(countryRoadVisible = true)
            TransitionState.CAR -> _iconVisibility.value = visibility.copy(carVisible = true)
        }

        if (animationRunning) {
            handler.postDelayed({ nextFrame() }, 1500)
        }
    }
}
