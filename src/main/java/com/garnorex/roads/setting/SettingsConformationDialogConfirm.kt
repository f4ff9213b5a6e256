/*
 * Function object whose invocation forwards straight to the supplied confirm callback.
 */
package com.garnorex.roads.setting

private class SettingsConformationDialogConfirm(
    private val onConfirm: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onConfirm.invoke()
    }
}
