/*
 * Holds an installment profile as parsed from JSON by Moshi; every property is nullable, so any of
 * them may be null. The @Json names map snake_case keys onto these properties, and fix_reasons
 * lands in fixedReasons.
 */
package tj.alif.mobi.core.model.installment.profile

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class InstallmentProfilePayload(
    @Json(name = "birth_date")
    val birthDate: String?,
    val id: Int?,
    @Json(name = "passport_id")
    val passportId: String?,
    @Json(name = "preferred_language")
    val preferredLanguage: String?,
    @Json(name = "is_identified")
    val isIdentified: Boolean?,
    val name: String?,
    val patronymic: String?,
    val phone: String?,
    @Json(name = "status_key")
    val statusKey: String?,
    val surname: String?,
    @Json(name = "fix_reasons")
    val fixedReasons: List<Int>?
)
