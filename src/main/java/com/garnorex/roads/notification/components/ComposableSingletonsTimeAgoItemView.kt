package com.garnorex.roads.notification.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambdas of TimeAgoItemView kept as shared, stable instances
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$TimeAgoItemViewKt` {

  /**
   * Built once when the object loads and shared by every caller, so each composition gets the same
   * lambda instance.
   */
  @JvmField
  var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1365968967, false, `ComposableSingletons$TimeAgoItemViewKt$1`.INSTANCE) as Function2<Composer, Int, Unit>

  @JvmField
  var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(264105039, false, `ComposableSingletons$TimeAgoItemViewKt$2`.INSTANCE) as Function2<Composer, Int, Unit>

  /**
   * Returns the field as is; reassigning it changes what callers get.
   */
  internal fun getLambda_1(): Function2<Composer, Int, Unit> {
    return lambda_1
  }

  internal fun getLambda_2(): Function2<Composer, Int, Unit> {
    return lambda_2
  }
}
