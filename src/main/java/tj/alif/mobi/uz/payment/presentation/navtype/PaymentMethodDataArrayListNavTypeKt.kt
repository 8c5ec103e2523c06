/*
 * Creates the one shared PaymentMethodDataArrayListNavType, built with the library's default
 * Parcelable serializer for PaymentMethodData.
 */
@file:JvmName("PaymentMethodDataArrayListNavTypeKt")

package tj.alif.mobi.uz.payment.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

import tj.alif.mobi.core.model.payment.PaymentMethodData

val paymentMethodDataArrayListNavType: PaymentMethodDataArrayListNavType =
    PaymentMethodDataArrayListNavType(DefaultParcelableNavTypeSerializer(PaymentMethodData::class.java))
