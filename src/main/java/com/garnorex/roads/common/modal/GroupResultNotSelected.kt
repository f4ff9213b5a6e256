/*
 * A selection check that returns false for any string given.
 */
package com.garnorex.roads.common.modal

private val GroupResultNotSelected: (String) -> Boolean = { false }
