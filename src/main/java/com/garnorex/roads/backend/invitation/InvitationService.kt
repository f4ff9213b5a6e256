/*
 * Declares the Retrofit HTTP calls for group invitations: inviting profiles to a group, accepting
 * or rejecting one invitation by its id, and listing invitations one page at a time. The three
 * write calls return only an id response. The list call takes a page number, a page size and a
 * sort string as query parameters.
 */
package com.garnorex.roads.backend.invitation

import com.garnorex.roads.backend.common.model.response.IdOnlyResponseDTO
import com.garnorex.roads.backend.common.model.response.PageDTO
import com.garnorex.roads.backend.invitation.model.GroupInvitationDTO
import com.garnorex.roads.backend.invitation.model.InvitationRequestDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface InvitationService {

    @POST("/api/app/v1/groups/{groupId}/invitations")
    suspend fun invite(
        @Path("groupId") groupId: String,
        @Body invitationRequestDTO: InvitationRequestDTO
    ): IdOnlyResponseDTO

    @POST("/api/app/v1/groups/invitations/{invitationId}/accept")
    suspend fun acceptInvitation(@Path("invitationId") invitationId: String): IdOnlyResponseDTO

    @POST("/api/app/v1/groups/invitations/{invitationId}/reject")
    suspend fun rejectInvitation(@Path("invitationId") invitationId: String): IdOnlyResponseDTO

    /**
     * The paging source asks for page 0 first and counts up from there.
     */
    @GET("/api/app/v1/groups/invitations")
    suspend fun getInvitations(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sort") sort: String
    ): PageDTO<GroupInvitationDTO>
}
