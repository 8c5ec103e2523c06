/*
 * Carries a response where only payload is public; every field defaults to null.
 */
package tj.alif.mobi.repositories.chat

@Suppress("unused")
data class WebSocketTokenResponse(
    private var message: String? = null,
    var payload: String? = null,
    private var status: String? = null
)
