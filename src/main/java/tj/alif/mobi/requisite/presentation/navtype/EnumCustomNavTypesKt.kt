/*
 * Provides the library's enum nav type for PaymentResultType, so that enum can be passed as a
 * navigation argument.
 */
@file:JvmName("EnumCustomNavTypesKt")

package tj.alif.mobi.requisite.presentation.navtype

import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType
import tj.alif.mobi.core.model.payment.PaymentResultType

val paymentResultTypeEnumNavType = DestinationsEnumNavType(PaymentResultType::class.java)
