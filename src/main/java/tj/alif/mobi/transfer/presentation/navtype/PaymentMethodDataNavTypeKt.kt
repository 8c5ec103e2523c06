/*
 * Holds the shared PaymentMethodData navigation type, using the library's default Parcelable
 * serializer for that class.
 */
@file:JvmName("PaymentMethodDataNavTypeKt")

package tj.alif.mobi.transfer.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.core.model.payment.PaymentMethodData

val paymentMethodDataNavType =
    PaymentMethodDataNavType(DefaultParcelableNavTypeSerializer(PaymentMethodData::class.java))
