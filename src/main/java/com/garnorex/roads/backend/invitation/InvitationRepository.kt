/*
 * Gives callers the group invitation operations: a count, a paged list, and the accept, reject and
 * invite actions. Counting and listing both sort by creation date, newest first. The three actions
 * run inside safeApiCall and return an ApiResponse, while the count and the paged loads call the
 * service directly.
 */
package com.garnorex.roads.backend.invitation

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.garnorex.roads.backend.ApiResponse
import com.garnorex.roads.backend.BaseRepository
import com.garnorex.roads.backend.common.model.SortDirection
import com.garnorex.roads.backend.common.model.SortOption
import com.garnorex.roads.backend.common.model.withDirection
import com.garnorex.roads.backend.common.model.response.IdOnlyResponseDTO
import com.garnorex.roads.backend.invitation.model.GroupInvitationDTO
import com.garnorex.roads.backend.invitation.model.InvitationRequestDTO
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class InvitationRepository @Inject constructor(
    val invitationService: InvitationService
) : BaseRepository() {

    // With a page size of 1 the number of pages equals the number of invitations
    suspend fun getInvitationCount(): Int {
        // This call is not wrapped in safeApiCall, so a failed request surfaces as an exception
        // thrown to the caller.
        return invitationService.getInvitations(
            0,
            1,
            SortOption.Groups.CREATION_DATE.withDirection(SortDirection.desc)
        ).totalPages
    }

    fun getGroupInvitationsAsFlow(): Flow<PagingData<GroupInvitationDTO>> {
        // initialLoadSize must equal pageSize because the paging source sends loadSize as the page
        // size. If the first load fetched 18 items as page 0, page 1 with size 6 would return
        // items 6 to 11 a second time.
        return Pager(
            config = PagingConfig(
                pageSize = 6,
                initialLoadSize = 6
            ),
            initialKey = null,
            pagingSourceFactory = {
                InvitationPagingSource { page, size ->
                    invitationService.getInvitations(
                        page,
                        size,
                        SortOption.Groups.CREATION_DATE.withDirection(SortDirection.desc)
                    )
                }
            }
        ).flow
    }

    suspend fun acceptInvitation(invitationId: String): ApiResponse<IdOnlyResponseDTO> {
        return safeApiCall { invitationService.acceptInvitation(invitationId) }
    }

    suspend fun rejectInvitation(invitationId: String): ApiResponse<IdOnlyResponseDTO> {
        return safeApiCall { invitationService.rejectInvitation(invitationId) }
    }

    suspend fun inviteUsers(
        groupId: String,
        profileIds: List<String>
    ): ApiResponse<IdOnlyResponseDTO> {
        return safeApiCall {
            // The group id goes in the path, and the profile ids are wrapped in the request body.
            invitationService.invite(groupId, InvitationRequestDTO(profileIds))
        }
    }

}
