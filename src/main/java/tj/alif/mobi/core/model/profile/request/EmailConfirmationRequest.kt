package tj.alif.mobi.core.model.profile.request

import androidx.annotation.Keep

/**
 * Body of the email confirmation request: the one-time code sent as a JSON number under "code".
 */
@Keep
data class EmailConfirmationRequest(
    val code: Int
)
