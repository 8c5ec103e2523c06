package uz.myid.android.sdk.data.request

import org.json.JSONObject

/** The comparison's status request: the access token that the authentication request gave. */
data class AccessTokenRequest(val accessToken: String) {
    fun toJsonString(): String = JSONObject().put("access_token", accessToken).toString()
}

/** A request's body encrypted for MyID (JweEncryptRequestBuilder): the compact JWE. */
data class EncryptDataRequest(val jwe: String) {
    fun toJsonString(): String = JSONObject().put("jwe", jwe).toString()
}
