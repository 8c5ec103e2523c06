/*
 * Account-check response: an integer code plus nullable message and payload strings.
 */
package tj.alif.mobi.repositories.payment

data class CheckAccount(
    val code: Int,
    val message: String?,
    val payload: String?
)
