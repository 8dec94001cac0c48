/*
 * Declares form-encoded OAuth2-style token calls and a userinfo call, all at fixed paths relative
 * to the Retrofit base URL. The four token methods share one endpoint and differ only in the form
 * fields they send.
 */
package com.taltevio.jde.samba.data.remote.api

import com.taltevio.jde.samba.data.remote.api.jdeauth.models.JdeLoginResponse
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.JdeRefreshTokenResponse
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.UserInfoResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.DeviceCodeResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface PlainJsonApiService {

    @FormUrlEncoded
    @POST("services/oauth2/token")
    suspend fun requestDeviceCode(
        @Field("response_type") responseType: String,
        @Field("client_id") clientId: String,
        @Field("scopes") scopes: String
    ): DeviceCodeResponse

    @FormUrlEncoded
    @POST("services/oauth2/token")
    suspend fun login(
        @Field("grant_type") grantType: String,
        @Field("code") code: String,
        @Field("client_id") clientId: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("code_verifier") codeVerifier: String?
    ): JdeLoginResponse

    /**
     * The responseType argument is sent as the grant_type field.
     */
    @FormUrlEncoded
    @POST("services/oauth2/token")
    suspend fun pollForVerificationStatus(
        @Field("grant_type") responseType: String,
        @Field("client_id") clientId: String,
        @Field("code") code: String
    ): JdeLoginResponse

    @FormUrlEncoded
    @POST("services/oauth2/token")
    suspend fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String
    ): JdeRefreshTokenResponse

    /**
     * No form body is sent; the Authorization header value goes out exactly as given, so any
     * scheme prefix must be part of the argument.
     */
    @POST("services/oauth2/userinfo")
    suspend fun getUserInfo(
        @Header("Authorization") authorization: String
    ): UserInfoResponse
}
