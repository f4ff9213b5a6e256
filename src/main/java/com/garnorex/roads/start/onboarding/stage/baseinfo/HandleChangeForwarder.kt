package com.garnorex.roads.start.onboarding.stage.baseinfo

/**
 * Forwards a changed handle to [onHandleChange], flagging it as user input.
 */
internal class HandleChangeForwarder(
    private val onHandleChange: (String, Boolean) -> Unit,
) : (String) -> Unit {
    /**
     * The flag is always true, so callers needing false must use onHandleChange directly.
     */
    override fun invoke(value: String) {
        onHandleChange(value, true)
    }
}
