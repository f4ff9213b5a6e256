/*
 * Wraps GroupsService calls for groups, members, posts, tags and recommendations, and keeps a
 * local ObjectBox cache of GroupData. Paged lists are returned as Paging flows. Each Pager's
 * factory builds a new paging source around a load function that takes a page and a page size and
 * calls the service, so every refresh or invalidation gets its own source. One-shot calls go
 * through safeApiCall or handleResponse from BaseRepository, which turn service results into
 * ApiResponse or nullable values. The cache methods use only the global ObjectBox store and never
 * call the service.
 */
package com.garnorex.roads.backend.groups

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.mapbox.common.location.Location
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.ObjectBox
import com.garnorex.roads.backend.ApiResponse
import com.garnorex.roads.backend.BaseRepository
import com.garnorex.roads.backend.common.model.SortDirection
import com.garnorex.roads.backend.common.model.SortOption
import com.garnorex.roads.backend.common.model.Visibility
import com.garnorex.roads.backend.common.model.response.PageDTO
import com.garnorex.roads.backend.common.model.withDirection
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
import com.garnorex.roads.backend.profile.model.response.CoordinateDTO
import com.garnorex.roads.backend.region.model.RegionRequestDTO
import com.garnorex.roads.groups.model.GroupData
import com.garnorex.roads.groups.model.GroupData_

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * Injected with the service. All network access goes through groupsService, and the cache methods
 * go straight to ObjectBox.store.
 */
class GroupsRepository @Inject constructor(private val groupsService: GroupsService) : BaseRepository() {

    /**
     * Delegates to getGroupsAsFlow with bookmarked = true and no query, so the member-relation
     * filter still applies. Six groups per page, most recently bookmarked first.
     */
    fun getBookmarkedGroupsAsFlow(): Flow<PagingData<GroupDTO>> {
        return getGroupsAsFlow(
            bookmarked = true,
            pageSize = 6,
            sortOption = SortOption.Groups.BOOKMARK_DATE,
            sortDirection = SortDirection.desc
        )
    }

    /**
     * Unlike getGroupsAsFlow, this passes no userRelation or bookmarked argument, only the name as
     * query, newest groups first. initialLoadSize is set equal to pageSize, overriding Paging's
     * default of three times pageSize, so the first request asks for 5 items like every later one.
     */
    fun getGroupsByNameAsFlow(name: String): Flow<PagingData<GroupDTO>> = Pager(
        config = PagingConfig(pageSize = 5, initialLoadSize = 5),
        pagingSourceFactory = {
            GroupPagingSource(
                loadFunction = { page, pageSize ->
                    groupsService.getGroups(
                        query = name,
                        page = page,
                        size = pageSize,
                        sort = SortOption.Groups.CREATION_DATE.withDirection(SortDirection.desc)
                    )
                }
            )
        }
    ).flow

    /**
     * The error message carries the group id for handleResponse, and the nullable return type lets
     * callers get null instead of a page.
     */
    suspend fun getGroupPostCategories(groupId: String): PageDTO<GroupPostCategoryDTO>? {
        return handleResponse("Error loading group post categories for group id $groupId") { groupsService.getGroupPostCategories(groupId) }
    }

    suspend fun getGroupPost(postId: String) =
        safeApiCall { groupsService.getGroupPost(postId) }

    /**
     * The sort string goes to the service unchanged, unlike the other group lists, which build it
     * with withDirection. The categories array goes out as the categoryId parameter.
     */
    fun getFilteredGroupPosts(
        groupId: String,
        categories: Array<String>,
        sort: String
    ): Flow<PagingData<GroupPostDTO>> =
        Pager(
            config = PagingConfig(pageSize = 10, initialLoadSize = 10),
            pagingSourceFactory = {
                GroupPostFilterPagingSource(
                    loadFunction = { page, pageSize ->
                        groupsService.getFilteredGroupPosts(
                            groupId = groupId,
                            categoryId = categories,
                            page = page,
                            size = pageSize,
                            sort = sort
                        )
                    }
                )
            }
        ).flow

    /**
     * Posts created here never carry pictures: both pictureId and pictureIds are sent as null.
     */
    suspend fun createGroupPost(
        groupId: String,
        categoryId: String,
        title: String,
        text: String
    ) = safeApiCall {
        groupsService.createGroupPost(
            groupId = groupId,
            request = CreateGroupPostRequestDTO(
                title = title,
                text = text,
                categoryId = categoryId,
                pictureId = null,
                pictureIds = null
            )
        )
    }

    /**
     * Unlike createGroupPost, edits send an empty string and an empty array for the picture fields
     * instead of null.
     */
    suspend fun editGroupPost(
        postId: String,
        categoryId: String,
        title: String,
        text: String
    ) = safeApiCall {
        groupsService.editGroupPost(
            postId = postId,
            request = UpdateGroupPostRequestDTO(
                title = title,
                text = text,
                categoryId = categoryId,
                pictureId = "",
                pictureIds = emptyArray()
            )
        )
    }

    /**
     * Same query as the bookmarked list but with bookmarked = false, ordered by last activity,
     * newest first.
     */
    fun getRegularGroupsAsFlow(): Flow<PagingData<GroupDTO>> {
        return getGroupsAsFlow(
            bookmarked = false,
            pageSize = 6,
            sortOption = SortOption.Groups.LAST_ACTIVITY,
            sortDirection = SortDirection.desc
        )
    }

    /**
     * userRelation is always MEMBER, and query and bookmarked are left out when null. The lambda's
     * pageSize shadows the parameter and comes from each load request. Because initialLoadSize
     * equals pageSize, the first call also uses it. For example, pageSize 6 with LAST_ACTIVITY and
     * desc requests page 0 with size 6 and the sort built by withDirection.
     */
    fun getGroupsAsFlow(
        query: String? = null,
        bookmarked: Boolean? = null,
        pageSize: Int,
        sortOption: SortOption.Groups,
        sortDirection: SortDirection
    ): Flow<PagingData<GroupDTO>> =
        Pager(
            config = PagingConfig(pageSize = pageSize, initialLoadSize = pageSize),
            pagingSourceFactory = {
                GroupPagingSource(
                    loadFunction = { page, pageSize ->
                        groupsService.getGroups(
                            query = query,
                            userRelation = UserRole.MEMBER,
                            bookmarked = bookmarked,
                            page = page,
                            size = pageSize,
                            sort = sortOption.withDirection(sortDirection)
                        )
                    }
                )
            }
        ).flow

    /**
     * Marked suspend even though it only builds a Pager. It lists members with the OWNER role, six
     * at a time.
     */
    suspend fun getGroupOwnersAsFlow(groupId: String): Flow<PagingData<GroupMemberDTO>> =
        Pager(
            config = PagingConfig(pageSize = 6, initialLoadSize = 6),
            pagingSourceFactory = {
                MemberPagingSource(
                    loadFunction = { page, pageSize ->
                        groupsService.getGroupMembers(
                            groupId = groupId,
                            userRole = UserRole.OWNER,
                            page = page,
                            size = pageSize
                        )
                    }
                )
            }
        ).flow

    /**
     * Same as getGroupOwnersAsFlow, but filtered to the MEMBER role.
     */
    suspend fun getGroupMembersAsFlow(groupId: String): Flow<PagingData<GroupMemberDTO>> =
        Pager(
            config = PagingConfig(pageSize = 6, initialLoadSize = 6),
            pagingSourceFactory = {
                MemberPagingSource(
                    loadFunction = { page, pageSize ->
                        groupsService.getGroupMembers(
                            groupId = groupId,
                            userRole = UserRole.MEMBER,
                            page = page,
                            size = pageSize
                        )
                    }
                )
            }
        ).flow

    /**
     * The service method is passed by reference, so its parameters must match the paging source's
     * load function signature.
     */
    fun getGroupRecommendationsAsFlow(): Flow<PagingData<GroupDTO>> =
        Pager(
            config = PagingConfig(pageSize = 6, initialLoadSize = 6),
            pagingSourceFactory = {
                GroupPagingSource(
                    loadFunction = groupsService::getGroupRecommendations
                )
            }
        ).flow

    /**
     * Same paging setup as getGroupRecommendationsAsFlow, backed by a different service endpoint.
     */
    fun getMoreRecommendationsAsFlow(): Flow<PagingData<GroupDTO>> =
        Pager(
            config = PagingConfig(pageSize = 6, initialLoadSize = 6),
            pagingSourceFactory = {
                GroupPagingSource(
                    loadFunction = groupsService::getMoreRecommendations
                )
            }
        ).flow

    /**
     * Returns recommended tags as a flow.
     */
    suspend fun getRecommendedTagsAsFlow(): Flow<PagingData<GroupTagDTO>> =
        Pager(
            config = PagingConfig(pageSize = 6, initialLoadSize = 6),
            pagingSourceFactory = {
                RecommendedTagsPagingSource(
                    loadFunction = groupsService::getRecommendedTags
                )
            }
        ).flow

    /**
     * Returns whatever safeApiCall wraps around the service result for this id.
     */
    suspend fun getGroup(groupId: String) = safeApiCall {
        groupsService.getGroup(groupId = groupId)
    }

    /**
     * The group id is sent as the generic entityId the bookmark endpoint expects.
     */
    suspend fun bookmark(groupId: String): ApiResponse<Unit> = safeApiCall {
        groupsService.bookmark(entityId = groupId)
    }

    suspend fun removeBookmark(groupId: String): ApiResponse<Unit> = safeApiCall {
        groupsService.removeBookmark(entityId = groupId)
    }

    /**
     * Not wrapped in safeApiCall, so exceptions from the service reach the caller, and the service
     * result is discarded.
     */
    suspend fun markAsSeen(groupDTO: GroupDTO) {
        groupsService.markAsSeen(entityId = groupDTO.id)
    }

    /**
     * Two service overloads are used. A non-null passcode, even an empty one, is sent in a
     * JoinGroupRequestDTO body, while null calls the variant without a request.
     */
    suspend fun joinGroup(groupId: String, passcode: String? = null): ApiResponse<Unit> {
        return if (passcode != null) {
            safeApiCall {
                val joinData = JoinGroupRequestDTO(passcode = passcode)
                groupsService.join(groupId = groupId, request = joinData)
            }
        } else {
            safeApiCall {
                groupsService.join(groupId = groupId)
            }
        }
    }

    suspend fun leaveGroup(groupId: String): ApiResponse<Unit> = safeApiCall {
        groupsService.leave(groupId = groupId)
    }

    /**
     * The single categoryId is wrapped in a one-element array, as the acknowledge request takes a
     * list of categories.
     */
    suspend fun markAsRead(entityId: String, categoryId: String): ApiResponse<Unit> =
        safeApiCall {
            groupsService.markAsRead(
                entityId = entityId,
                request = AcknowledgeNotificationCategoriesDTO(
                    categories = arrayOf(
                        categoryId
                    )
                )
            )
        }

    /**
     * The region is built only when a location is given. A missing locationName becomes an empty
     * name. For example, location (48.1, 11.5) with locationName null gives a region named "" at
     * those coordinates, and no location sends region = null. Tags are copied into an array, and
     * new groups start with no picture ids.
     */
    suspend fun createGroup(
        name: String,
        description: String,
        visibility: Visibility,
        location: Location?,
        locationName: String?,
        tags: List<String>
    ): ApiResponse<GroupDTO> {
        val region = location?.let { coordinate ->
            RegionRequestDTO(
                coordinate = CoordinateDTO(
                    latitude = coordinate.latitude,
                    longitude = coordinate.longitude
                ), 
                name = locationName ?: ""
            )
        }

        return safeApiCall {
            groupsService.createGroup(
                CreateGroupRequestDTO(
                    title = name,
                    description = description,
                    visibility = visibility.value,
                    region = region,
                    tags = tags.toTypedArray(),
                    pictureIds = emptyArray()
                )
            )
        }
    }

    /**
     * Uses the same region rule as createGroup, but CoordinateDTO is built positionally here, so
     * latitude must stay first to match its constructor. Picture ids are passed through from the
     * caller.
     */
    suspend fun editGroup(
        groupId: String,
        name: String,
        description: String,
        visibility: Visibility,
        location: Location?,
        locationName: String?,
        tags: List<String>,
        pictureIds: List<String>
    ): ApiResponse<GroupDTO> {
        val region = location?.let { coordinate ->
            RegionRequestDTO(
                coordinate = CoordinateDTO(
                    coordinate.latitude,
                    coordinate.longitude
                ), 
                name = locationName ?: ""
            )
        }
        return safeApiCall {
            groupsService.editGroup(
                groupId = groupId,
                request = UpdateGroupRequestDTO(
                    title = name,
                    description = description,
                    visibility = visibility.value,
                    region = region,
                    tags = tags.toTypedArray(),
                    pictureIds = pictureIds.toTypedArray()
                )
            )
        }
    }

    /**
     * Wraps the delete call, with a Unit result.
     */
    suspend fun deleteGroup(groupId: String): ApiResponse<Unit> = safeApiCall {
        groupsService.delete(groupId = groupId)
    }

    /**
     * Only one entry per group id is written. The lookup query is closed by use after findFirst.
     * If a row already exists, that stored entity is put again and the new groupData is dropped. A
     * null groupId stores nothing and only logs an error.
     */
    fun cacheGroupData(groupData: GroupData) {
        val groupId = groupData.groupId
        if (groupId != null) {
            val box = ObjectBox.store.boxFor(GroupData::class.java)
            val cached = box.query(GroupData_.groupId.equal(groupId))
                .build()
                .use { query ->
                    query.findFirst()
                }
            // An already cached entry for this group takes precedence over the new data
            box.put(cached ?: groupData)
        } else {
            L.e { "invalid group ID when trying to save GroupData to DB" }
        }
    }

    /**
     * Returns every cached row with this group id, closing the query afterward. The list is empty
     * when nothing was cached.
     */
    fun loadCachedGroupData(groupId: String): List<GroupData> {
        val box = ObjectBox.store.boxFor(GroupData::class.java)
        return box.query(GroupData_.groupId.equal(groupId))
            .build()
            .use { query ->
                query.find()
            }
    }

    /**
     * Removes all cached GroupData rows for every group, not just one.
     */
    fun clearCachedGroupData() {
        val box = ObjectBox.store.boxFor(GroupData::class.java)
        box.removeAll()
    }

    /**
     * The entityId is sent as the post id, and the deleted post comes back wrapped in ApiResponse.
     */
    suspend fun deleteThread(entityId: String): ApiResponse<GroupPostDTO> = safeApiCall {
        groupsService.deleteGroupPost(postId = entityId)
    }
}
