package tj.alif.mobi.core.model.requisite.common

import androidx.annotation.StringRes

/**
 * Model for forming [PaymentConfirmationData] item.
 * @see [toPaymentConfirmationData]
 */
data class PaymentConfirmData(@StringRes val titleId: Int, val value: String)
