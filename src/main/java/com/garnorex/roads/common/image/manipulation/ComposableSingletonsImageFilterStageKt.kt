package com.garnorex.roads.common.image.manipulation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garnorex.roads.R

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ImageFilterStageKt` {
    /**
     * Stored once in this object so every recomposition reuses the same lambda instance. The key
     * 999321441 must match the key given to traceEventStart below.
     */
    internal val lambda_1: Function3<SliderState, Composer, Int, Unit> = composableLambdaInstance(999321441, false, ::lambda1Body) as Function3<SliderState, Composer, Int, Unit>

    internal val lambda_2: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = composableLambdaInstance(590597051, false, ::lambda2Body) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

    private fun lambda1Body(it: SliderState, composer: Composer, changed: Int): Unit {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress())
                traceEventStart(999321441, changed, -1, "com.garnorex.roads.common.image.manipulation.ComposableSingletons\$ImageFilterStageKt.lambda-1.<anonymous> (ImageFilterStage.kt:414)")
            EffectSliderThumb(composer, 0)
            if (isTraceInProgress())
                traceEventEnd()
        }
    }

    /**
     * Unlike lambda1Body, this has no skip check, so every call emits the check icon again.
     */
    private fun lambda2Body(scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Unit {
        if (isTraceInProgress())
            traceEventStart(590597051, changed, -1, "com.garnorex.roads.common.image.manipulation.ComposableSingletons\$ImageFilterStageKt.lambda-2.<anonymous> (ImageFilterStage.kt:566)")
        // The content description is an empty string, not null. The tint follows onBackground of
        // the current color scheme.
        Icon(painterResource(R.drawable.ic_check_narrow_30, composer, 0), "", Modifier, MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).onBackground, composer, 56, 4)
        if (isTraceInProgress())
            traceEventEnd()
    }
}
