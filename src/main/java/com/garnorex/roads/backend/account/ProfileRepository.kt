/*
 * Gives the app its profile operations on top of ProfileService. List endpoints are returned as
 * Paging flows: each Pager builds a ProfilePagingSource around a lambda that fetches one page for
 * a given page number and size. Single calls run inside BaseRepository's handleResponse with a
 * context message and return a nullable result. Profile creation first collects checksums of the
 * required legal documents, then sends the request as JSON plus an optional image, both as
 * multipart form parts. The only state kept is the injected service.
 */
package com.garnorex.roads.backend.account

import android.content.Context
import android.net.Uri

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.fasterxml.jackson.databind.ObjectMapper
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.BaseRepository
import com.garnorex.roads.backend.api.appv2.profile.model.response.ProfileDTO
import com.garnorex.roads.backend.common.model.SortDirection
import com.garnorex.roads.backend.common.model.SortOption
import com.garnorex.roads.backend.common.model.withDirection
import com.garnorex.roads.backend.common.model.response.IdOnlyResponseDTO
import com.garnorex.roads.backend.common.model.response.PageDTO
import com.garnorex.roads.backend.gateway.clean.social.api.profile.response.ExportDataDTO
import com.garnorex.roads.backend.gateway.clean.social.api.profile.response.FollowerResponseDTO
import com.garnorex.roads.backend.gateway.clean.social.api.profile.response.SuggestionResponseDTO
import com.garnorex.roads.backend.legacy.app.api.requests.ExtendedUpdateProfileRequestDTO
import com.garnorex.roads.backend.profile.ProfileIdType
import com.garnorex.roads.backend.profile.ProfileService
import com.garnorex.roads.backend.profile.model.request.AcceptLegalStatementRequestDTO
import com.garnorex.roads.backend.profile.model.request.CreateLegalAcceptancesRequestDTO
import com.garnorex.roads.backend.profile.model.request.CreateNewsletterSubscriptionDTO
import com.garnorex.roads.backend.profile.model.request.CreateProfileRequestDTO
import com.garnorex.roads.backend.profile.model.request.CreatePublicProfileRequestDTO
import com.garnorex.roads.backend.profile.model.request.CreateSubscriptionRequestDTO
import com.garnorex.roads.backend.profile.model.request.UpdateProfileRequestDTO
import com.garnorex.roads.backend.profile.model.response.CheckHandleResponseDTO
import com.garnorex.roads.backend.profile.model.response.ExtendedAppProfileResponseDTO
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO
import com.garnorex.roads.common.util.ImageUtil
import com.garnorex.roads.setting.legal.LegalDocumentVariant
import com.garnorex.roads.setting.legal.LegalManager

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody

/**
 * Holds no state of its own beyond the injected service, so its methods can be called in any
 * order.
 */
class ProfileRepository @Inject constructor(
    private val profileService: ProfileService
) : BaseRepository() {

    /**
     * Uses pageSize for both the page size and the initial load, so the first load has the same
     * size as later pages rather than Paging's default of three pages. A sort is sent only when
     * both sort and sortDirection are non-null; with a sort but no direction, no sort is sent at
     * all.
     */
    fun getProfilesAsFlow(
        name: String,
        pageSize: Int = 6,
        sort: SortOption.Profiles? = null,
        sortDirection: SortDirection? = null
    ): Flow<PagingData<ProfileSummaryDTO>> {
        return Pager(
            config = PagingConfig(pageSize, initialLoadSize = pageSize),
            pagingSourceFactory = {
                ProfilePagingSource { page, pageSize ->
                    profileService.getProfiles(
                        name,
                        page = page,
                        size = pageSize,
                        sort = if (sort != null && sortDirection != null) sort.withDirection(
                            sortDirection
                        ) else null
                    )
                }
            },
        ).flow
    }

    /**
     * Pages through the followers of profileId, 20 at a time for the first load and each later
     * load.
     */
    fun getFollowerAsFlow(profileId: String): Flow<PagingData<ProfileSummaryDTO>> {
        return Pager(
            config = PagingConfig(20, initialLoadSize = 20),
            pagingSourceFactory = {
                ProfilePagingSource { page, pageSize ->
                    profileService.getFollower(profileId, page = page, size = pageSize)
                }
            },
        ).flow
    }

    /**
     * Same as getFollowerAsFlow, but lists the profiles that profileId follows.
     */
    fun getFollowingAsFlow(profileId: String): Flow<PagingData<ProfileSummaryDTO>> {
        return Pager(
            config = PagingConfig(20, initialLoadSize = 20),
            pagingSourceFactory = {
                ProfilePagingSource { page, pageSize ->
                    profileService.getFollowing(profileId, page = page, size = pageSize)
                }
            },
        ).flow
    }

    /**
     * Has no profile id: it queries getProfiles with following = true and sorts by creation date,
     * newest first, with pages of 20.
     */
    fun getFollowingAsFlow(): Flow<PagingData<ProfileSummaryDTO>> {
        return Pager(
            config = PagingConfig(20, initialLoadSize = 20),
            pagingSourceFactory = {
                ProfilePagingSource { page, pageSize ->
                    profileService.getProfiles(
                        following = true,
                        page = page,
                        size = pageSize,
                        sort = SortOption.Profiles.CREATION_DATE.withDirection(SortDirection.desc)
                    )
                }
            },
        ).flow
    }

    /**
     * The id goes into the message so a failed lookup can be traced to the profile it was for.
     */
    suspend fun getProfile(profileId: String): ProfileSummaryDTO? = handleResponse("Error loading profile with id: $profileId") {
        profileService.getProfile(profileId)
    }

    /**
     * idType tells the service how to read profileId and defaults to ProfileIdType.ID.
     */
    suspend fun getExtendedProfile(profileId: String, idType: ProfileIdType = ProfileIdType.ID): ExtendedAppProfileResponseDTO? =
        handleResponse("Error loading profile with id: $profileId, idType: $idType") {
            profileService.getExtendedProfile(profileId, idType)
        }

    suspend fun updateProfile(update: UpdateProfileRequestDTO): ProfileDTO? =
        handleResponse("Error updating profile with request: $update") {
            profileService.updateProfile(update)
        }

    /**
     * The overload is picked by the request type, and this extended request returns the extended
     * profile response.
     */
    suspend fun updateProfile(update: ExtendedUpdateProfileRequestDTO): ExtendedAppProfileResponseDTO? =
        handleResponse("Error updating profile with request: $update") {
            profileService.updateProfile(update)
        }

    suspend fun checkHandle(handle: String): CheckHandleResponseDTO? =
        handleResponse("Error checking handle: $handle") {
            profileService.checkHandle(handle)
        }

    /**
     * Builds the profile, newsletter and legal sub-requests, then delegates to the private
     * createProfile. A null email is sent as an empty string together with the newsletter flag.
     */
    suspend fun createProfile(context: Context, imageUri: Uri?, displayName: String, handle: String, newsletterSubscribed: Boolean, email: String? = null): ProfileDTO? {
        val profileRequest = CreatePublicProfileRequestDTO(
            handle,
            displayName
        )
        val newsletterRequest = CreateNewsletterSubscriptionDTO(
            newsletterSubscribed,
            email ?: ""
        )

        val subscriptionRequest = CreateSubscriptionRequestDTO(newsletterRequest)

        // check legal which has to be accepted
        val requiredAcceptances = listOf(LegalDocumentVariant.PRIVACY_POLICY, LegalDocumentVariant.TERMS_AND_CONDITIONS)
        // mapNotNull drops any variant whose document is not found or has no checksum, so
        // legalRequests can be shorter than requiredAcceptances.
        val legalRequests = requiredAcceptances.mapNotNull {
            val doc = LegalManager.find(context, it)
            val checksum = doc?.checksum
            checksum?.let {
                AcceptLegalStatementRequestDTO(checksum)
            }
        }
        val legalRequest = CreateLegalAcceptancesRequestDTO(legalRequests)

        val createRequest = CreateProfileRequestDTO(
            profileRequest,
            subscriptionRequest,
            legalRequest
        )

        // The profile is created only if every required variant produced a checksum. For example,
        // if the terms document is missing, the sizes are 1 and 2, an error is logged, and null is
        // returned without any request.
        return if(requiredAcceptances.size == legalRequests.size ) createProfile(context, createRequest, imageUri) else {
            L.e {
                "Error setting legal acceptances."
            }
            null
        }
    }

    /**
     * Sends the assembled request; imageUri defaults to null, which means no image is uploaded.
     */
    private suspend fun createProfile(context: Context, createRequest: CreateProfileRequestDTO, imageUri: Uri? = null): ProfileDTO? =
        handleResponse("Error creating profile with createRequest: $createRequest, imageUri: $imageUri") {
            // The request is turned into JSON with a new ObjectMapper and sent as the form field
            // named "createRequest".
            val createRequestBody =
                ObjectMapper().writeValueAsString(createRequest)
            val createRequestPart = MultipartBody.Part.createFormData("createRequest", createRequestBody)

            // An image part is built only when a URI is given; otherwise null is passed to the
            // service as the image part.
            val imagePart = imageUri?.let {
                ImageUtil.toFormData(
                    context = context,
                    uri = imageUri,
                    name = "file",
                    filename = "image"
                )
            }

            profileService.createProfile(createRequestPart, imagePart)
        }

    /**
     * Fetches the export data itself, whereas exportProfileData only starts an export and returns
     * its id.
     */
    suspend fun downloadProfileData(): ExportDataDTO? =
        handleResponse("Error loading export data.") {
            profileService.downloadProfileData()
        }

    suspend fun exportProfileData(): IdOnlyResponseDTO? =
        handleResponse("Error requesting export data.") {
            profileService.exportProfileData()
        }

    /**
     * Follow and unfollow both return a FollowerResponseDTO and differ only in the service call
     * they make.
     */
    suspend fun follow(profileId: String): FollowerResponseDTO? =
        handleResponse("Error following profile with id: $profileId.") {
            profileService.follow(profileId)
        }

    suspend fun unfollow(profileId: String): FollowerResponseDTO? =
        handleResponse("Error unfollowing profile with id: $profileId.") {
            profileService.unfollow(profileId)
        }

    suspend fun getSuggestions(): SuggestionResponseDTO? =
        handleResponse("Error profile loading suggestions.") {
            profileService.getSuggestions()
        }

    /**
     * Loads one page directly, without Paging. Unlike getProfilesAsFlow, the sort and direction
     * are required here and are always combined into the query and the error message.
     */
    suspend fun getProfiles(query: String, sort: SortOption.Profiles, sortDirection: SortDirection, page: Int, size: Int):PageDTO<ProfileSummaryDTO>? =
        handleResponse("Error loading profiles for query: $query and sort: ${sort.withDirection(sortDirection)}") {
            profileService.getProfiles(query, sort = sort.withDirection(sortDirection), page=page, size=size)
        }
}
