package tj.alif.mobi.core.model.common

import androidx.annotation.Keep

/**
 * An amount in one currency.
 */
@Keep
data class AmountModel(
    val amount: String,
    val currency: String
)
