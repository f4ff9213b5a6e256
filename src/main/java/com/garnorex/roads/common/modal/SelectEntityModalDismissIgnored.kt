/*
 * A dismiss callback with an empty body that does nothing when invoked.
 */
package com.garnorex.roads.common.modal

private val SelectEntityModalDismissIgnored: () -> Unit = {}
