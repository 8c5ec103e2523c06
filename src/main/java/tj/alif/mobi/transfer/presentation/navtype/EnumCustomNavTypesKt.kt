/*
 * Exposes two shared enum navigation argument types, one for OperationType and one for
 * PaymentResultType, each built from the enum's Java class.
 */
@file:JvmName("EnumCustomNavTypesKt")

package tj.alif.mobi.transfer.presentation.navtype

import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.payment.PaymentResultType

public val operationTypeEnumNavType = DestinationsEnumNavType(OperationType::class.java)

public val paymentResultTypeEnumNavType =
    DestinationsEnumNavType(PaymentResultType::class.java)
