/*
 * Builds one top-level NextPaymentNavType whose route strings come from the library's default
 * Parcelable serializer for NextPayment.
 */
@file:JvmName("NextPaymentNavTypeKt")

package tj.alif.mobi.feature.uz.installment.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.NextPayment

val nextPaymentNavType = NextPaymentNavType(
    DefaultParcelableNavTypeSerializer(NextPayment::class.java)
)
