/*
 * Exposes comment listing, liking, unliking and deletion to the UI by passing calls to the comment
 * and like repositories. Work that outlives a single call runs in viewModelScope and stops when
 * the ViewModel is cleared.
 */
package com.garnorex.roads.common.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.garnorex.roads.backend.ApiResponse
import com.garnorex.roads.backend.comment.CommentRepository
import com.garnorex.roads.backend.comment.model.response.CommentDTO
import com.garnorex.roads.backend.common.model.SortDirection
import com.garnorex.roads.backend.common.model.SortOption
import com.garnorex.roads.backend.common.model.response.PageDTO
import com.garnorex.roads.backend.like.LikeRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class CommentSectionViewModel @Inject constructor(
    private val commentRepository: CommentRepository,
    private val likeRepository: LikeRepository
) : ViewModel() {

    fun getCommentsAsFlow(
        entityId: String,
        sortOption: SortOption.Comments,
        sortDirection: SortDirection
    ): Flow<PagingData<CommentDTO>> {
        // cachedIn keeps loaded pages for new collectors until the ViewModel is cleared, but each
        // call builds a separate cached flow, so hold one result instead of calling again.
        return commentRepository.getCommentsAsFlow(entityId, sortOption, sortDirection)
            .cachedIn(viewModelScope)
    }

    suspend fun getComments(entityId: String, page: Int, size: Int): PageDTO<CommentDTO>? {
        return commentRepository.getComments(entityId, page, size)
    }

    /**
     * The returned Job lets callers cancel or await, but the result of addLike is ignored.
     */
    fun likeComment(entityId: String) = viewModelScope.launch {
        likeRepository.addLike(entityId)
    }

    fun unlikeComment(entityId: String) = viewModelScope.launch {
        likeRepository.removeLike(entityId)
    }

    fun deleteComment(
        entityId: String,
        onComplete: (Boolean) -> Unit = {}
    ) = viewModelScope.launch {
        // onComplete gets true only for ApiResponse.Success and false for any other response. It
        // is never called if the scope is cancelled first.
        onComplete(commentRepository.deleteComment(entityId).run { this is ApiResponse.Success })
    }
}
