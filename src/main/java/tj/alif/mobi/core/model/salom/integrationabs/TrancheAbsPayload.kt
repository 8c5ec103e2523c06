/*
 * Maps a client's tranche response from JSON by snake_case keys; only the balance and credits list
 * are nullable.
 */
package tj.alif.mobi.core.model.salom.integrationabs

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class TrancheAbsPayload(
    @Json(name = "active_credits_balance")
    val activeCreditsBalance: ActiveCreditsBalance?,
    val credits: List<CreditsAbsModel>?,
    @Json(name = "crm_client_id")
    val crmClientId: String,
    val initials: String
)
