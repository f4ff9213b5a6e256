package com.garnorex.roads.common.modal

/** Maps a row index to the content type of the item at that index. */
public class EntityItemTypeLambda(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    /**
     * index must lie within items or this throws. The item passed to contentType may be null.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
