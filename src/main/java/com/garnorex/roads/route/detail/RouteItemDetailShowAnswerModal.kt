/*
 * Callback that opens the answer modal on the given comment section state.
 */
package com.garnorex.roads.route.detail

import com.garnorex.roads.common.comment.CommentSectionState

internal class RouteItemDetailShowAnswerModal(private val commentSectionState: CommentSectionState) : () -> Unit {

	override fun invoke() {
		commentSectionState.showAnswerModal()
	}
}
