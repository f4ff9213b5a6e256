/*
 * Declares the backend's group-related HTTP endpoints for Retrofit, which generates the
 * implementation. Each suspend function performs one request and returns the response body
 * converted into the declared DTO, or nothing where no return type is given. The calls cover
 * groups and membership, posts and their categories, bookmark and notification state on any
 * entity, and recommendation feeds. Listing calls take page and size query values and return a
 * PageDTO wrapper.
 */
package com.garnorex.roads.backend.groups

import com.garnorex.roads.backend.common.model.response.PageDTO
import com.garnorex.roads.backend.groups.model.UserRole
import com.garnorex.roads.backend.groups.model.request.AcknowledgeNotificationCategoriesDTO
import com.garnorex.roads.backend.groups.model.request.CreateGroupPostRequestDTO
import com.garnorex.roads.backend.groups.model.request.CreateGroupRequestDTO
import com.garnorex.roads.backend.groups.model.request.JoinGroupRequestDTO
import com.garnorex.roads.backend.groups.model.request.UpdateGroupPostRequestDTO
import com.garnorex.roads.backend.groups.model.request.UpdateGroupRequestDTO
import com.garnorex.roads.backend.groups.model.response.GroupDTO
import com.garnorex.roads.backend.groups.model.response.GroupMemberDTO
import com.garnorex.roads.backend.groups.model.response.GroupPostCategoryDTO
import com.garnorex.roads.backend.groups.model.response.GroupPostDTO
import com.garnorex.roads.backend.groups.model.response.GroupTagDTO
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of its base URL and
 * drops any path segment that base URL has.
 */
interface GroupsService {

    //region GROUPS
    @POST("/api/app/v1/groups")
    suspend fun createGroup(@Body request: CreateGroupRequestDTO): GroupDTO

    /**
     * PATCH goes to the same path that getGroup and delete use, and the updated group is read back
     * from the response body.
     */
    @PATCH("/api/app/v1/groups/{groupId}")
    suspend fun editGroup(
        @Path("groupId") groupId: String,
        @Body request: UpdateGroupRequestDTO
    ): GroupDTO

    @DELETE("/api/app/v1/groups/{groupId}")
    suspend fun delete(@Path("groupId") groupId: String)

    @GET("/api/app/v1/groups/{groupId}")
    suspend fun getGroup(@Path("groupId") groupId: String): GroupDTO

    /**
     * Both join overloads send the same PUT to the caller's own membership entry; this one
     * attaches a JoinGroupRequestDTO body, and the next one sends no body.
     */
    @PUT("/api/app/v1/groups/{groupId}/members/me")
    suspend fun join(@Path("groupId") groupId: String, @Body request: JoinGroupRequestDTO?)
    
    @PUT("/api/app/v1/groups/{groupId}/members/me")
    suspend fun join(@Path("groupId") groupId: String)

    @DELETE("/api/app/v1/groups/{groupId}/members/me")
    suspend fun leave(@Path("groupId") groupId: String)

    /**
     * Only members with the single role given in the roles query value are listed, one page and
     * size slice per call.
     */
    @GET("/api/app/v1/groups/{groupId}/members")
    suspend fun getGroupMembers(
        @Path("groupId") groupId: String,
        @Query("roles") userRole: UserRole,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): PageDTO<GroupMemberDTO>

    /**
     * Retrofit leaves out a query parameter whose value is null, so keeping query, userRelation or
     * bookmarked at their defaults removes that filter from the URL; page, size and sort are
     * non-null and always sent.
     */
    @GET("/api/app/v1/groups")
    suspend fun getGroups(
        @Query("query") query: String? = null,
        @Query("userRelation") userRelation: UserRole? = null,
        @Query("bookmarked") bookmarked: Boolean? = null,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sort") sort: String
    ): PageDTO<GroupDTO>
    //endregion

    //region POSTS
    @GET("/api/app/v1/groups/{groupId}/posts")
    suspend fun getFilteredGroupPosts(
        @Path("groupId") groupId: String,
        @Query("categoryId") categoryId: Array<String>,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sort") sort: String
    ): PageDTO<GroupPostDTO>

    /**
     * A post is created under its group's path, but edits, deletes and reads below address it by
     * postId alone.
     */
    @POST("/api/app/v1/groups/{groupId}/posts")
    suspend fun createGroupPost(
        @Path("groupId") groupId: String,
        @Body request: CreateGroupPostRequestDTO
    ): GroupPostDTO


    @PATCH("/api/app/v1/groups/posts/{postId}")
    suspend fun editGroupPost(
        @Path("postId") postId: String,
        @Body request: UpdateGroupPostRequestDTO
    ): GroupPostDTO

    /**
     * Deleting still returns a GroupPostDTO read from the response body.
     */
    @DELETE("/api/app/v1/groups/posts/{postId}")
    suspend fun deleteGroupPost(
        @Path("postId") postId: String
    ): GroupPostDTO

    @GET("/api/app/v1/groups/posts/{postId}")
    suspend fun getGroupPost(@Path("postId") postId: String): GroupPostDTO

    /**
     * Categories come wrapped in a PageDTO even though no page or size is sent.
     */
    @GET("/api/app/v1/groups/{groupId}/posts/categories")
    suspend fun getGroupPostCategories(
        @Path("groupId") groupId: String
    ): PageDTO<GroupPostCategoryDTO>
    //endregion
    
    //region BOOKMARKS & NOTIFICATIONS
    @PUT("/api/app/v1/entities/{entityId}/bookmarks/me")
    suspend fun bookmark(@Path("entityId") entityId: String)

    @DELETE("/api/app/v1/entities/{entityId}/bookmarks/me")
    suspend fun removeBookmark(@Path("entityId") entityId: String)

    /**
     * Entity calls take a generic entityId rather than a group path. This one sends DELETE to the
     * caller's notifications/me entry, while markAsRead PUTs a body to the acknowledge path.
     */
    @DELETE("/api/app/v1/entities/{entityId}/notifications/me")
    suspend fun markAsSeen(@Path("entityId") entityId: String)

    @PUT("/api/app/v1/entities/{entityId}/notifications/acknowledge")
    suspend fun markAsRead(@Path("entityId") entityId: String, @Body request: AcknowledgeNotificationCategoriesDTO)
    //endregion


    //region RECOMMENDATIONS
    @GET("/api/app/v1/groups/suggestions/promoted")
    suspend fun getGroupRecommendations(@Query("page") page: Int, @Query("size") size: Int): PageDTO<GroupDTO>
    
    /**
     * Same paging parameters as the promoted feed above, but read from suggestions/me.
     */
    @GET("/api/app/v1/groups/suggestions/me")
    suspend fun getMoreRecommendations(@Query("page") page: Int, @Query("size") size: Int): PageDTO<GroupDTO>

    @GET("/api/app/v1/groups/recommendations/tags")
    suspend fun getRecommendedTags(@Query("page") page: Int, @Query("size") size: Int): PageDTO<GroupTagDTO>
    //endregion
}
