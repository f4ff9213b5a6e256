/*
 * Declares the Retrofit endpoints for comments: listing and creating are scoped to an entity id,
 * while deleting and editing address a comment id directly.
 */
package com.garnorex.roads.backend.comment

import com.garnorex.roads.backend.comment.model.request.CreateCommentRequestDTO
import com.garnorex.roads.backend.comment.model.request.UpdateCommentRequestDTO
import com.garnorex.roads.backend.comment.model.response.CommentDTO
import com.garnorex.roads.backend.common.model.response.PageDTO

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommentService {

    /**
     * Page and size are sent as query parameters, and sort is a single string holding both option
     * and direction, built by withDirection in the repository.
     */
    @GET("/api/app/v1/entities/{entityId}/comments")
    suspend fun getComments(
        @Path("entityId") entityId: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sort") sort: String
    ): PageDTO<CommentDTO>

    /**
     * Declared to decode the response body of a delete as a CommentDTO.
     */
    @DELETE("/api/app/v1/comments/{commentId}")
    suspend fun deleteComment(
        @Path("commentId") commentId: String
    ): CommentDTO

    @POST("/api/app/v1/entities/{entityId}/comments")
    suspend fun createComment(
        @Path("entityId") entityId: String,
        @Body request: CreateCommentRequestDTO
    ): CommentDTO

    @PATCH("/api/app/v1/comments/{commentId}")
    suspend fun editComment(
        @Path("commentId") commentId: String,
        @Body request: UpdateCommentRequestDTO
    ): CommentDTO
}
