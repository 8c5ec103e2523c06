/*
 * Bundles a numeric code, an error message, a status key and integer fix-reason ids.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common

data class ProfileData(
    val code: Int,
    val errorMessage: String,
    val statusKey: String,
    val fixReasons: List<Int>
)
