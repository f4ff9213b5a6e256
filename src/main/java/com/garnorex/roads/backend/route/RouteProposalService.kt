/*
 * Declares the Retrofit interface for the route-proposal backend, where each suspend function maps
 * to one HTTP call, with JSON bodies from @Body, ids from @Path and a multipart part for the GPX
 * upload. Because the functions return DTOs directly rather than Response, Retrofit throws on
 * non-2xx replies and leaves error handling to the caller.
 */
package com.garnorex.roads.backend.route

import com.garnorex.roads.backend.route.model.request.AcceptRouteProposalRequestDTO
import com.garnorex.roads.backend.route.model.request.RoundtripProposalRequestDTO
import com.garnorex.roads.backend.route.model.request.TripProposalRequestDTO
import com.garnorex.roads.backend.route.model.response.GpxProposalResponseDTO
import com.garnorex.roads.backend.route.model.response.RoundtripProposalResponseDTO
import com.garnorex.roads.backend.route.model.response.RouteProposalResponseDTO
import com.garnorex.roads.backend.route.model.response.RouteResponseDTO
import com.garnorex.roads.backend.route.model.response.TripProposalResponseDTO
import com.garnorex.roads.backend.service.app.routenproposal.resp.ProposalTextsDTO
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface RouteProposalService {
    /**
     * Paths start with a slash, so Retrofit resolves them from the host root of the base URL and
     * drops any path the base URL carries.
     */
    @GET("/api/v1/route-proposals/{proposalId}")
    suspend fun getProposal(
        @Path("proposalId") proposalId: String,
    ): RouteProposalResponseDTO

    @POST("/api/v1/route-proposals/trip")
    suspend fun getTrip(@Body request: TripProposalRequestDTO): TripProposalResponseDTO

    @POST("/api/v1/route-proposals/roundtrip")
    suspend fun getRoundTrip(
        @Body request: RoundtripProposalRequestDTO,
    ): RoundtripProposalResponseDTO

    @POST("/api/v1/route-proposals/{proposalId}/create-route")
    suspend fun createRoute(
        @Path("proposalId") proposalId: String,
        @Body request: AcceptRouteProposalRequestDTO,
    ): RouteResponseDTO

    @Multipart
    @POST("/api/v1/route-proposals/gpx")
    suspend fun importGpx(
        @Part file: MultipartBody.Part
    ): GpxProposalResponseDTO

    @POST("/api/v1/route-proposals/{proposalId}/recommend-texts")
    suspend fun getRecommendedTexts(
        @Path("proposalId") proposalId: String,
    ): ProposalTextsDTO

}
