/*
 * Function object whose invocation forwards straight to the supplied cancel callback.
 */
package com.garnorex.roads.setting

private class SettingsConformationDialogCancel(
    private val onCancel: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onCancel.invoke()
    }
}
