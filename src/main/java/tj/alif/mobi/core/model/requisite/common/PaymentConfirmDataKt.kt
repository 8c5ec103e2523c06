/*
 * Resolves the resource id to text through the given Context and pairs it with the unchanged
 * value.
 */
@file:JvmName("PaymentConfirmDataKt")

package tj.alif.mobi.core.model.requisite.common

import android.content.Context
import tj.alif.mobi.core.model.payment.PaymentConfirmationData

/**
 * Map [PaymentConfirmData] to [PaymentConfirmationData]
 */
fun PaymentConfirmData.toPaymentConfirmationData(context: Context): PaymentConfirmationData {
    return PaymentConfirmationData(context.getString(titleId), value)
}
