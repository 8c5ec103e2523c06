/*
 * Bulk phone check response with a status code, a private message and per-phone results.
 */
package tj.alif.mobi.repositories.contacs

data class CheckWalletPhonesModel(
    val code: Int = 0,
    private val message: String? = null,
    val payload : List<CheckWalletPhonesPayload>? = null
)
