/*
 * Declares the chat host's endpoints as Retrofit calls. Each returns a Deferred Response, so
 * callers await it in a coroutine and check the HTTP status themselves rather than catch HTTP
 * errors.
 */
package tj.alif.mobi.repositories.chat

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The support chat's REST API on the chat host (chatRetrofit). Calls that act for a signed-in chat
 * user take the "Bearer <token>" string from authenticate as the Authorization header.
 */
interface ChatApi {

    /**
     * The credentials go in the JSON body, and no Authorization header is needed yet.
     */
    @POST("auth/authenticate")
    fun authenticate(
        @Body authenticateRequestData: AutenticateRequestData
    ): Deferred<Response<AuthenticateUserResponse>>

    /**
     * This call is also sent without an Authorization header.
     */
    @POST("public-user/create")
    fun createNewPublicUser(
        @Body user: User
    ): Deferred<Response<PublicUserModel>>

    @POST("public-user/panel/register")
    fun registerPublicUserPanel(
        @Body panel: PublicUserClientPanel,
        @Header("Authorization") token: String
    ): Deferred<Response<RegisterPublicUserPanelResponse>>

    @GET("token/channel/{channel_name}")
    fun getTokenForChannel(
        @Path("channel_name") channelName: String,
        @Header("Authorization") token: String
    ): Deferred<Response<WebSocketTokenResponse>>

    /**
     * Narrows the socket token to one room inside the channel. Retrofit URL-encodes both path
     * parts.
     */
    @GET("token/channel/{channel_name}/room/{room_id}")
    fun getTokenForChannelAndRoom(
        @Path("channel_name") channelName: String,
        @Path("room_id") roomId: String,
        @Header("Authorization") token: String
    ): Deferred<Response<WebSocketTokenResponse>>

    /**
     * The push token travels as a query parameter, not in the body.
     */
    @POST("public-user/firebase-token")
    fun saveFireBaseToken(
        @Query("firebase_token") firebaseToken: String,
        @Header("Authorization") token: String
    ): Deferred<Response<FirebaseTokenModel>>
}
