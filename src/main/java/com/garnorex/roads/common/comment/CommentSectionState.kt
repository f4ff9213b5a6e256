/*
 * Holds the comment count and answer-modal visibility as Compose state, exposing read-only views
 * while all changes go through its methods.
 */
package com.garnorex.roads.common.comment

import androidx.compose.runtime.IntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.listSaver

class CommentSectionState(initialNumComments: Int = 0) {
    private val _numComments = mutableIntStateOf(initialNumComments)
    val numComments: IntState = _numComments

    private val _showAnswerModal = mutableStateOf(false)
    val showAnswerModal: State<Boolean> = _showAnswerModal

    fun showAnswerModal() {
        _showAnswerModal.value = true
    }

    fun hideAnswerModal() {
        _showAnswerModal.value = false
    }

    /**
     * No bounds check is made, so a negative count is stored as given.
     */
    fun setCommentCount(count: Int) {
        _numComments.intValue = count
    }

    /**
     * The saver keeps only the count, so after a restore showAnswerModal starts false again and an
     * open modal does not survive recreation.
     */
    companion object {
        val Saver =
            listSaver(
                save = { state -> listOf(state.numComments.intValue) },
                restore = { restored -> CommentSectionState(restored[0]) },
            )
    }
}
