/*
 * Builds the shared PaymentMethodData list nav type, giving it the library's default Parcelable
 * serializer for a single PaymentMethodData item.
 */
@file:JvmName("PaymentMethodDataArrayListNavTypeKt")

package tj.alif.mobi.requisite.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.core.model.payment.PaymentMethodData

val paymentMethodDataArrayListNavType =
    PaymentMethodDataArrayListNavType(DefaultParcelableNavTypeSerializer(PaymentMethodData::class.java))
