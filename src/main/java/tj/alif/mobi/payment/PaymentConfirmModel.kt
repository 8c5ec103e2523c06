/*
 * Carries one payment confirmation as a Parcelable so it can pass between screens in a Bundle;
 * every property is a mutable var with an empty default, so a blank model can be filled in field
 * by field.
 */
package tj.alif.mobi.payment

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import tj.alif.mobi.helpers.enums.OperationType
import tj.alif.mobi.helpers.enums.TransactionStatus

/**
 * Amounts stay Strings; data holds any extra label/value rows.
 */
@Parcelize
data class PaymentConfirmModel(
    var account: String = "",
    var amount: String = "",
    var commission: String = "",
    var convertedAmount: String = "",
    var withdrawalAmount: String = "",
    var currency: String = "",
    var paymentMethod: String = "",
    var sample: String = "",
    var title: String = "",
    var serviceId: Int = 0,
    var operationType: OperationType = OperationType.EMPTY,
    var status: TransactionStatus = TransactionStatus.Empty,
    var data: ArrayList<PaymentConfirmationData> = arrayListOf(),
    var desc: String = "",
    var amountFormatted: String = "",
) : Parcelable
