/*
 * Retrofit interface for the OpenID Connect logout endpoint. The client id goes in the form body,
 * and the refresh token goes in the URL query.
 */
package com.garnorex.roads.backend.logout

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface LogoutService {

    @FormUrlEncoded
    @POST("/auth/realms/sample/protocol/openid-connect/logout")
    suspend fun logout(
        @Field("client_id") clientId: String,
        @Query("refresh_token") refreshToken: String
    )
}
