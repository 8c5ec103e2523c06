package tj.alif.mobi.core.model.transfer

import androidx.annotation.Keep

/**
 * These defaults apply only when an argument is omitted; null can still be passed.
 */
@Keep
data class Params(
    val color: String? = "",
    val subwayLineName: String? = ""
)
