package tj.alif.mobi.core.model.profile

import androidx.annotation.Keep

/**
 * Body of the email update request, sent as {"email": "..."}.
 */
@Keep
data class EmailBody(
    val email: String
)
