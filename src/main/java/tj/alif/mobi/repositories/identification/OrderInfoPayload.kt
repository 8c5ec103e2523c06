/*
 * Per-city order entry: nullable city, integer cost and working-hours text.
 */
package tj.alif.mobi.repositories.identification

data class OrderInfoPayload(
    val city: String?,
    val cost: Int,
    private val workingHours: String?
)
