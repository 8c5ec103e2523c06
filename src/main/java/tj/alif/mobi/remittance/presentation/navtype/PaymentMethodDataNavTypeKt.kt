/*
 * Supplies one shared PaymentMethodDataNavType, built with the library's default Parcelable
 * serializer for the PaymentMethodData class.
 */
@file:JvmName("PaymentMethodDataNavTypeKt")

package tj.alif.mobi.remittance.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.core.model.payment.PaymentMethodData

val paymentMethodDataNavType =
    PaymentMethodDataNavType(DefaultParcelableNavTypeSerializer(PaymentMethodData::class.java))
