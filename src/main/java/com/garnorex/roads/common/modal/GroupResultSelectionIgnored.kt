/*
 * A selection callback that discards both the entity data and the flag.
 */
package com.garnorex.roads.common.modal

private val GroupResultSelectionIgnored: (SelectEntityData, Boolean) -> Unit = { _, _ -> }
