package com.garnorex.roads.backend.profile

import com.garnorex.roads.backend.api.appv2.profile.model.response.ProfileDTO
import com.garnorex.roads.backend.common.model.response.IdOnlyResponseDTO
import com.garnorex.roads.backend.common.model.response.PageDTO
import com.garnorex.roads.backend.gateway.clean.social.api.profile.response.ExportDataDTO
import com.garnorex.roads.backend.gateway.clean.social.api.profile.response.FollowerResponseDTO
import com.garnorex.roads.backend.gateway.clean.social.api.profile.response.SuggestionResponseDTO
import com.garnorex.roads.backend.legacy.app.api.requests.ExtendedUpdateProfileRequestDTO
import com.garnorex.roads.backend.profile.model.request.UpdateProfileRequestDTO
import com.garnorex.roads.backend.profile.model.response.CheckHandleResponseDTO
import com.garnorex.roads.backend.profile.model.response.ExtendedAppProfileResponseDTO
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit Service to expose the Profile API
 */
interface ProfileService {

  /**
   * Get a paginated list of Profiles, optionally filtered by `query` and `following`.
   */
  @GET("/api/app/v1/profiles")
  suspend fun getProfiles(
    @Query("query") query: String? = null,
    @Query("following") following: Boolean? = null,
    @Query("page") page: Int,
    @Query("size") size: Int,
    @Query("sort") sort: String? = null,
  ): PageDTO<ProfileSummaryDTO>

  @GET("/api/v5/profiles/suggest")
  suspend fun getSuggestions(): SuggestionResponseDTO

  @GET("/api/v5/profiles/export")
  suspend fun downloadProfileData(): ExportDataDTO

  /**
   * Returns the Profile with the given Profile Id.
   *
   * @param profileId Id of the Profile. Required.
   * @return Profile
   */
  @GET("/api/app/v1/profiles/{profileId}")
  suspend fun getProfile(
    @Path("profileId") profileId: String,
  ): ProfileSummaryDTO

  /**
   * Returns the extended Profile with the given identifier.
   *
   * @param profileId Id or handle of the Profile, as given by [idType]. Required.
   * @return Profile
   */
  @GET("/api/v5/profiles/{profileId}")
  suspend fun getExtendedProfile(
    @Path("profileId") profileId: String,
    @Query("idType") idType: ProfileIdType = ProfileIdType.ID,
  ): ExtendedAppProfileResponseDTO

  /**
   * Get a page of followers of the given profile.
   *
   * @param profileId Id of the Profile. Required.
   * @param page Page of search results. Required.
   * @param size Size of a page of search results. Required.
   * @return Page of followers.
   */
  @GET("/api/app/v1/profiles/{profileId}/follower")
  suspend fun getFollower(
    @Path("profileId") profileId: String,
    @Query("page") page: Int,
    @Query("size") size: Int,
  ): PageDTO<ProfileSummaryDTO>

  /**
   * Get a page of profiles the given profile follows.
   *
   * @param profileId Id of the Profile. Required.
   * @param page Page of search results. Required.
   * @param size Size of a page of search results. Required.
   * @return Page of following.
   */
  @GET("/api/app/v1/profiles/{profileId}/following")
  suspend fun getFollowing(
    @Path("profileId") profileId: String,
    @Query("page") page: Int,
    @Query("size") size: Int,
  ): PageDTO<ProfileSummaryDTO>

  /**
   * This shares its path with downloadProfileData, and only the HTTP verb tells them apart. The
   * POST returns just an id.
   */
  @POST("/api/v5/profiles/export")
  suspend fun exportProfileData(): IdOnlyResponseDTO

  @POST("/api/v5/profiles/{followingId}/follow")
  suspend fun follow(
    @Path("followingId") profileId: String,
  ): FollowerResponseDTO

  /**
   * This uses the same path as follow, and the DELETE verb undoes it. The same
   * placeholder-matching rule applies.
   */
  @DELETE("/api/v5/profiles/{followingId}/follow")
  suspend fun unfollow(
    @Path("followingId") profileId: String,
  ): FollowerResponseDTO

  @Multipart
  @POST("/api/app/v1/profiles")
  suspend fun createProfile(
    @Part createRequest: MultipartBody.Part,
    @Part file: MultipartBody.Part? = null,
  ): ProfileDTO

  /**
   * Update the current logged in user profile with the data given in the update request
   *
   * @param update The profile changes.
   * @return the updated profile.
   */
  @PATCH("/api/app/v1/profiles/me")
  suspend fun updateProfile(@Body update: UpdateProfileRequestDTO): ProfileDTO

  /**
   * This overloads updateProfile and is chosen only by the body type. It targets the v5 endpoint
   * and returns the extended profile.
   */
  @PATCH("/api/v5/profiles")
  suspend fun updateProfile(@Body update: ExtendedUpdateProfileRequestDTO): ExtendedAppProfileResponseDTO

  /**
   * Checks if a given handle is available.
   *
   * @param handle Unique handle name.
   * @return the check result.
   */
  @GET("/api/v5/profiles/handle-check")
  suspend fun checkHandle(
    @Query("handle") handle: String,
  ): CheckHandleResponseDTO
}
