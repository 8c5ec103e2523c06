/*
 * Parcelable arguments for a card list: the available payment methods, limits, earlier selections
 * and operation type.
 */
package tj.alif.mobi.transfer.presentation.arguments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.payment.PaymentMethodData

/**
 * paymentsMethods defaults to null but selectedCards defaults to an empty list, so the two signal
 * absence differently.
 */
@Parcelize
data class CardListArgsModel(
    val paymentsMethods: ArrayList<PaymentMethodData>? = null,
    val limits: TransactionLimit? = null,
    val selectedCards: ArrayList<PaymentMethodData>? = arrayListOf(),
    val isMultipleCard: Boolean = false,
    val operationType: OperationType = OperationType.TRANSFER,

    ): Parcelable
