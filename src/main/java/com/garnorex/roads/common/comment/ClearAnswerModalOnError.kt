/*
 * Closes the answer modal when invoked and ignores the throwable, so a null and a real error
 * behave alike.
 */
package com.garnorex.roads.common.comment

import androidx.compose.runtime.MutableState

internal class ClearAnswerModalOnError(private val showAnswerModal: MutableState<Boolean>) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        showAnswerModal.value = false
    }
}
