/*
 * Carries a nullable title, description, secret-key flag and action text.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class AbilityPayload(
    val title: String?,
    val description: String?,
    val hasSecretKey: Boolean?,
    val action: String?,
)
