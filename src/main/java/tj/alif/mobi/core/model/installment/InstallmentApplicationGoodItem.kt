/*
 * Holds one good's name, price and quantity; every field may be null.
 */
package tj.alif.mobi.core.model.installment

import androidx.annotation.Keep

@Keep
data class InstallmentApplicationGoodItem(
    val good_name: String?,
    val price: Long?,
    val quantity: Int?
)
