/*
 * The two outcomes of writing a comment: succeeded or failed.
 */
package com.garnorex.roads.common.comment

enum class WriteCommentEvent {
    SUCCESS,
    FAILED
}
