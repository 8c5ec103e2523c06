/*
 * Builds the shared PaymentMethodData list nav type, backed by a Parcelable route serializer bound
 * to that class.
 */
@file:JvmName("PaymentMethodDataArrayListNavTypeKt")

package tj.alif.mobi.uzatto.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.core.model.payment.PaymentMethodData

val paymentMethodDataArrayListNavType = PaymentMethodDataArrayListNavType(
    DefaultParcelableNavTypeSerializer(PaymentMethodData::class.java)
)
