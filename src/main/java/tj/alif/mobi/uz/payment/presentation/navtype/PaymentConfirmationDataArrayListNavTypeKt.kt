/*
 * Creates the one shared PaymentConfirmationDataArrayListNavType, whose element serializer is the
 * library's default Parcelable serializer for PaymentConfirmationData.
 */
@file:JvmName("PaymentConfirmationDataArrayListNavTypeKt")

package tj.alif.mobi.uz.payment.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

import tj.alif.mobi.core.model.payment.PaymentConfirmationData

val paymentConfirmationDataArrayListNavType: PaymentConfirmationDataArrayListNavType =
    PaymentConfirmationDataArrayListNavType(DefaultParcelableNavTypeSerializer(PaymentConfirmationData::class.java))
