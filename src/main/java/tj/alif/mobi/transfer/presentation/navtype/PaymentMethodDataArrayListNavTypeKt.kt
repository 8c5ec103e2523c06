/*
 * Holds the shared PaymentMethodData list navigation type, backed by the library's default
 * Parcelable serializer for PaymentMethodData elements.
 */
@file:JvmName("PaymentMethodDataArrayListNavTypeKt")

package tj.alif.mobi.transfer.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.core.model.payment.PaymentMethodData

val paymentMethodDataArrayListNavType = PaymentMethodDataArrayListNavType(DefaultParcelableNavTypeSerializer(PaymentMethodData::class.java))
