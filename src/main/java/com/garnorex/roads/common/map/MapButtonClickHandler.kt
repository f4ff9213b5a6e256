package com.garnorex.roads.common.map

/**
 * Default button click handler. It does nothing.
 */
private object MapButtonClickHandler : () -> Unit {
    /**
     * Because it is private, only this file can use it.
     */
    override fun invoke() {}
}
