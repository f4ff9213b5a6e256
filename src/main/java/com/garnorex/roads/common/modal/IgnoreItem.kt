/*
 * A do-nothing callback that accepts any non-null item and discards it.
 */
package com.garnorex.roads.common.modal

internal object IgnoreItem : Function1<Any, Unit> {
    override fun invoke(item: Any) {}
}
