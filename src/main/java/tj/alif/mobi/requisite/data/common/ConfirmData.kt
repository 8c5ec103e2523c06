/*
 * Holds one header PaymentConfirmData and an ordered list of body entries.
 */
package tj.alif.mobi.requisite.data.common

import tj.alif.mobi.core.model.requisite.common.PaymentConfirmData

data class ConfirmData(
    val header: PaymentConfirmData,
    val body: List<PaymentConfirmData>,
)
