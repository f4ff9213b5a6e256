package com.garnorex.roads.common.modal

/** Maps a row index to the key of the item at that index. */
public class EntityItemKeyLambda(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    /**
     * index must lie within items or this throws. The item passed to key may be null.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
