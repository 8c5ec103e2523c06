package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

/**
 * One key/value pair; list order counts in AddCardPayload equality.
 */
@Keep
data class AdditionalParamsPayload(
        val key: String,
        val value: String
)
