/*
 * Wraps each route-proposal endpoint of RouteProposalService in a suspend call that goes through
 * handleResponse from BaseRepository, which receives an error message embedding the call's inputs
 * and yields a nullable result. Most methods pass their arguments straight through to the service.
 * importGpx first reads a content Uri into memory and packs it as a multipart upload before
 * calling the service. The service is injected, so the repository holds no state of its own.
 */
package com.garnorex.roads.backend.route

import android.content.Context
import android.net.Uri
import com.garnorex.roads.backend.BaseRepository
import com.garnorex.roads.backend.route.model.request.AcceptRouteProposalRequestDTO
import com.garnorex.roads.backend.route.model.request.RoundtripProposalRequestDTO
import com.garnorex.roads.backend.route.model.request.TripProposalRequestDTO
import com.garnorex.roads.backend.route.model.response.GpxProposalResponseDTO
import com.garnorex.roads.backend.route.model.response.RoundtripProposalResponseDTO
import com.garnorex.roads.backend.route.model.response.RouteProposalResponseDTO
import com.garnorex.roads.backend.route.model.response.RouteResponseDTO
import com.garnorex.roads.backend.route.model.response.TripProposalResponseDTO
import com.garnorex.roads.backend.service.app.routenproposal.resp.ProposalTextsDTO
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Path
import javax.inject.Inject

class RouteProposalRepository @Inject constructor(
    private val routeProposalService: RouteProposalService,
) : BaseRepository() {

    suspend fun getTrip(request: TripProposalRequestDTO): TripProposalResponseDTO? =
        handleResponse("Error loading trip for params (request: $request)") {
            routeProposalService.getTrip(request)
        }

    suspend fun getRoundtrip(request: RoundtripProposalRequestDTO): RoundtripProposalResponseDTO? =
        handleResponse("Error loading round trip for params (request: $request)") {
            routeProposalService.getRoundTrip(request)
        }

    suspend fun getProposal(
        proposalId: String,
    ): RouteProposalResponseDTO? =
        handleResponse("Error loading route proposal for params (proposalId: $proposalId)") {
            routeProposalService.getProposal(proposalId)
        }

    suspend fun createRoute(
        proposalId: String,
        request: AcceptRouteProposalRequestDTO,
    ): RouteResponseDTO? =
        handleResponse("Error creating route for params (proposalId: $proposalId, request: $request)") {
            routeProposalService.createRoute(proposalId, request)
        }

    suspend fun importGpx(
        context: Context,
        uri: Uri
    ): GpxProposalResponseDTO? {
        // The whole document is read into a byte array before upload; openInputStream can return
        // null, in which case bytes stays null and the method returns null without any network
        // call.
        val bytes = context.contentResolver.openInputStream(uri)?.use { stream ->
            stream.buffered().readBytes()
        }
        // Fall back to XML when the provider reports no MIME type
        val mimeType = context.contentResolver.getType(uri) ?: "text/xml"
        bytes?.let {
            val fileBody = it.toRequestBody(mimeType.toMediaType())
            // The form field name and the filename sent are both "file", and this single part is
            // what the multipart importGpx endpoint receives.
            val multipart = MultipartBody.Part.createFormData("file", "file", fileBody)
            // Returning from inside let exits importGpx itself, so the trailing return null is
            // reached only when bytes was null.
            return handleResponse("Error creating route for params (uri: $uri)") {
                 routeProposalService.importGpx(multipart)
            }
        }
        return null
    }

    /**
     * Only proposalId is sent, and unlike the other methods the error message does not include the
     * input.
     */
    suspend fun getRecommendedTexts(
        @Path("proposalId") proposalId: String,
    ): ProposalTextsDTO? =
        handleResponse("Error loading recommended texts.") {
            routeProposalService.getRecommendedTexts(proposalId)
        }

}
