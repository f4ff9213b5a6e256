/*
 * Exposes comment operations over CommentService: a Paging flow for scrolling lists, a one-off
 * page fetch, and create, edit and delete calls. Each call is wrapped by the BaseRepository
 * helpers handleResponse or safeApiCall, so callers receive a nullable result or an ApiResponse
 * instead of the raw service call.
 */
package com.garnorex.roads.backend.comment

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.garnorex.roads.backend.ApiResponse
import com.garnorex.roads.backend.BaseRepository
import com.garnorex.roads.backend.comment.model.request.CreateCommentRequestDTO
import com.garnorex.roads.backend.comment.model.request.UpdateCommentRequestDTO
import com.garnorex.roads.backend.comment.model.response.CommentDTO
import com.garnorex.roads.backend.common.model.SortDirection
import com.garnorex.roads.backend.common.model.SortOption
import com.garnorex.roads.backend.common.model.response.PageDTO
import com.garnorex.roads.backend.common.model.withDirection

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class CommentRepository @Inject constructor(
    private val commentService: CommentService
) : BaseRepository() {

    fun getCommentsAsFlow(
        entityId: String,
        sortOption: SortOption.Comments = SortOption.Comments.CREATION_DATE,
        sortDirection: SortDirection = SortDirection.desc
    ): Flow<PagingData<CommentDTO>> {
        // Initial load size equals page size, so every request asks for 20 items and page index n
        // always covers the same server items; a larger first load would overlap page 1.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                initialLoadSize = 20
            ),
            pagingSourceFactory = {
                CommentPagingSource { page, pageSize ->
                    commentService.getComments(
                        entityId = entityId,
                        page = page,
                        size = pageSize,
                        sort = sortOption.withDirection(sortDirection)
                    )
                }
            },
            initialKey = null
        ).flow
    }

    /**
     * Fetches one page outside Paging; page and size go to the server unchanged, and the message
     * labels a failed call with its parameters.
     */
    suspend fun getComments(
        entityId: String,
        page: Int,
        size: Int,
        sortOption: SortOption.Comments = SortOption.Comments.CREATION_DATE,
        sortDirection: SortDirection = SortDirection.desc
    ): PageDTO<CommentDTO>? = handleResponse(
        "Error loading comments for params (entityId: $entityId, page: $page, size: $size)"
    ) {
        commentService.getComments(
            entityId,
            page,
            size,
            sort = sortOption.withDirection(sortDirection)
        )
    }

    /**
     * The id given here fills the commentId path segment of the delete endpoint; editComment
     * passes its id the same way.
     */
    suspend fun deleteComment(entityId: String): ApiResponse<CommentDTO> = safeApiCall {
        commentService.deleteComment(entityId)
    }

    suspend fun createComment(entityId: String, createCommentRequestDTO: CreateCommentRequestDTO): CommentDTO? =
        handleResponse(
            "Error creating comment for params (entityId: $entityId, createCommentRequestDTO: $createCommentRequestDTO)"
        ) {
            commentService.createComment(entityId, createCommentRequestDTO)
        }

    suspend fun editComment(entityId: String, updateCommentRequestDTO: UpdateCommentRequestDTO): CommentDTO? =
        handleResponse(
            "Error editing comment for params (entityId: $entityId, updateCommentRequestDTO: $updateCommentRequestDTO)"
        ) {
            commentService.editComment(entityId, updateCommentRequestDTO)
        }
}
