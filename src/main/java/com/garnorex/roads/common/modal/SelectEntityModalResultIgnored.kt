/*
 * A result callback that discards the selected entities it receives.
 */
package com.garnorex.roads.common.modal

private val SelectEntityModalResultIgnored: (SelectedEntities) -> Unit = {}
