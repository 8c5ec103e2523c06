/*
 * Declares enum navigation argument types for RightType, ConditionType and PaymentResultType. Each
 * is built from its enum's class object, so the library can map argument values of that enum.
 */
@file:JvmName("EnumCustomNavTypesKt")

package tj.alif.mobi.showqr.presentation.navtype

import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType
import tj.alif.mobi.core.model.invoice.ConditionType
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.qr.RightType

val rightTypeEnumNavType = DestinationsEnumNavType(RightType::class.java)
val conditionTypeEnumNavType = DestinationsEnumNavType(ConditionType::class.java)
val paymentResultTypeEnumNavType = DestinationsEnumNavType(PaymentResultType::class.java)
