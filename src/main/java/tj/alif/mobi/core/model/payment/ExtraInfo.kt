package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep

/** One extra line of an account check's answer (ProviderCheckPayload.extraInfo): a label and its value. */
@Keep
data class ExtraInfo(
    val key: String = "",
    val value: String = ""
)
