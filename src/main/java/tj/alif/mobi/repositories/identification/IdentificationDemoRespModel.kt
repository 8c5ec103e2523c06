/*
 * Response envelope whose code defaults to 0 and whose message and payload list default to null.
 */
package tj.alif.mobi.repositories.identification

data class IdentificationDemoRespModel(
    val code: Int = 0,
    val message: String? = null,
    val payload: List<IdentificationDemoModel>? = null
)
