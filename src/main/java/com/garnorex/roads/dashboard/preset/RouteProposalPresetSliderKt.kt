package com.garnorex.roads.dashboard.preset

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator

@OptIn(ExperimentalFoundationApi::class)
object ComposableSingletonsRouteProposalPresetSliderKt {
    /**
     * The key passed here is also the trace key below; each lambda in this object uses a different
     * one.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
            550633509,
            false,
            { it: Composer, changed: Int ->
                if (changed and 0b1011 != 0b0010 || !it.skipping) {
                    // Every traceEventStart must be matched by the traceEventEnd after the body,
                    // so keep both guarded by the same check.
                    if (isTraceInProgress()) {
                        traceEventStart(550633509, changed, -1,
                                "com.garnorex.roads.dashboard.preset.ComposableSingletons\$RouteProposalPresetSliderKt.lambda-1.<anonymous> (RouteProposalPresetSlider.kt:58)")
                    }
                    Icon(
                        modifier = Modifier.size(45.dp),
                        painter = painterResource(id = R.drawable.ic_add_30),
                        contentDescription = "",
                        tint = RoadsByPorscheTheme.colorScheme.brandRed
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the output from the previous composition in place.
                    it.skipToGroupEnd()
                }
            })
    internal var lambda_2: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
            -1573650632,
            false,
            { itemScope: LazyItemScope, composer: Composer, changed: Int ->
                var dirty = changed
                // Record whether the item scope changed when the caller left it undetermined
                if (dirty and 0b1110 == 0) {
                    // Adds 4 when the item scope differs from the last call, or 2 when it is the
                    // same, so the skip test below can use the result.
                    dirty = dirty or if (composer.changed(itemScope)) 4 else 2
                }
                // Skips only when the item scope is marked unchanged and no forced recomposition
                // is flagged.
                if (dirty and 0b1011011 != 0b0010010 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1573650632, dirty, -1,
                                "com.garnorex.roads.dashboard.preset.ComposableSingletons\$RouteProposalPresetSliderKt.lambda-2.<anonymous> (RouteProposalPresetSlider.kt:68)")
                    }
                    // animateItemPlacement needs the LazyItemScope receiver, which run supplies
                    // for this placeholder item.
                    LoadingPresetItem(modifier = itemScope.run { Modifier.animateItemPlacement() })
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            })
    internal var lambda_3: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
            1441948961,
            false,
            { itemScope: LazyItemScope, composer: Composer, changed: Int ->
                var dirty = changed
                // Record whether the item scope changed when the caller left it undetermined
                if (dirty and 0b1110 == 0) {
                    dirty = dirty or if (composer.changed(itemScope)) 4 else 2
                }
                if (dirty and 0b1011011 != 0b0010010 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(1441948961, dirty, -1,
                                "com.garnorex.roads.dashboard.preset.ComposableSingletons\$RouteProposalPresetSliderKt.lambda-3.<anonymous> (RouteProposalPresetSlider.kt:71)")
                    }
                    // Same placeholder as lambda_2 under its own key, so each loading item keeps
                    // separate composition state.
                    LoadingPresetItem(modifier = itemScope.run { Modifier.animateItemPlacement() })
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            })
    internal var lambda_4: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
            -162054912,
            false,
            { itemScope: LazyItemScope, composer: Composer, changed: Int ->
                var dirty = changed
                // Record whether the item scope changed when the caller left it undetermined
                if (dirty and 0b1110 == 0) {
                    dirty = dirty or if (composer.changed(itemScope)) 4 else 2
                }
                if (dirty and 0b1011011 != 0b0010010 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(-162054912, dirty, -1,
                                "com.garnorex.roads.dashboard.preset.ComposableSingletons\$RouteProposalPresetSliderKt.lambda-4.<anonymous> (RouteProposalPresetSlider.kt:74)")
                    }
                    // Third identical loading placeholder, again with a distinct key.
                    LoadingPresetItem(modifier = itemScope.run { Modifier.animateItemPlacement() })
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            })
    internal var lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1922851553,
            false,
            { it: Composer, changed: Int ->
                if (changed and 0b1011 != 0b0010 || !it.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(1922851553, changed, -1,
                                "com.garnorex.roads.dashboard.preset.ComposableSingletons\$RouteProposalPresetSliderKt.lambda-5.<anonymous> (RouteProposalPresetSlider.kt:124)")
                    }
                    // Takes no inputs, so it only recomposes when forced or when the composer
                    // cannot skip.
                    RoadsCircularProgressIndicator()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    it.skipToGroupEnd()
                }
            })
}
