/*
 * Forwards each non-null item unchanged to a key function that accepts nullable input.
 */
package com.garnorex.roads.common.modal

internal class KeyedItemMapper(
    private val key: Function1<Any?, Any?>,
) : Function1<Any, Any?> {
    override fun invoke(item: Any): Any? = key(item)
}
