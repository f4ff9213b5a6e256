/*
 * Builds paged flows of shared routes and wraps single route-share calls, all backed by
 * ShareService. Each flow's Pager factory makes a fresh SharedRoutesPagingSource around a lambda
 * that turns page and size into a service call. The single calls go through the inherited
 * handleResponse with an error message.
 */
package com.garnorex.roads.backend.share

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.garnorex.roads.backend.BaseRepository
import com.garnorex.roads.backend.api.appv2.shares.model.request.ShareRequestDTO
import com.garnorex.roads.backend.api.appv2.shares.model.response.ShareReceiversDTO
import com.garnorex.roads.backend.api.appv2.shares.route.model.response.GroupedRouteShareDTO
import com.garnorex.roads.backend.common.model.SortDirection
import com.garnorex.roads.backend.common.model.SortOption
import com.garnorex.roads.backend.common.model.withDirection
import com.garnorex.roads.backend.common.model.response.IdOnlyResponseDTO
import com.garnorex.roads.backend.share.model.RouteShareDTO
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ShareRepository @Inject constructor(
    private val shareService: ShareService
) : BaseRepository() {

    /**
     * Emits route shares six per page, sorted by CREATION_DATE with desc direction. The groupId is
     * sent as the receiverId query, with contextId null and withTransitive false. Equal pageSize
     * and initialLoadSize keep page index n covering items 6n to 6n+5.
     */
    suspend fun getSharedRoutesAsFlow(groupId: String): Flow<PagingData<RouteShareDTO>> = Pager(
        config = PagingConfig(pageSize = 6, initialLoadSize = 6),
        pagingSourceFactory = {
            SharedRoutesPagingSource { page, size ->
                shareService.getSharedRoutes(
                    groupId,
                    null,
                    false,
                    size,
                    page,
                    SortOption.Groups.CREATION_DATE.withDirection(SortDirection.desc)
                )
            }
        }
    ).flow

    /**
     * Fetches the receivers of a route through handleResponse, whose message names the routeId;
     * the result type is nullable.
     */
    suspend fun getReceiversForRoute(routeId: String): ShareReceiversDTO? =
        handleResponse("Error loading share receivers for routeId: $routeId") {
            shareService.getReceiversForRoute(routeId)
        }

    /**
     * The error message given to handleResponse includes both routeId and the whole request.
     */
    suspend fun shareRouteForReceivers(routeId: String, request: ShareRequestDTO): IdOnlyResponseDTO? =
        handleResponse("Error sharing route with params: (routeId: $routeId, request: $request)") {
            shareService.shareRouteForReceivers(routeId, request)
        }

    /**
     * Same six-per-page paging and sort as getSharedRoutesAsFlow, but returns grouped shares for
     * receiverId with withTransitive set to true.
     */
    suspend fun getSharedRoutesByContextAsFlow(receiverId: String): Flow<PagingData<GroupedRouteShareDTO>> =
        Pager(
            config = PagingConfig(pageSize = 6, initialLoadSize = 6),
            pagingSourceFactory = {
                SharedRoutesPagingSource { page, size ->
                    shareService.getSharedRoutesByContext(
                        receiverId = receiverId,
                        withTransitive = true,
                        size = size,
                        page = page,
                        sort = SortOption.Groups.CREATION_DATE.withDirection(SortDirection.desc)
                    )
                }
            }
        ).flow

}
