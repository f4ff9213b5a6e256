/*
 * A selection-toggle callback that ignores its flag and does nothing.
 */
package com.garnorex.roads.common.modal

private val SelectEntityItemNoOp: (Boolean) -> Unit = {}
