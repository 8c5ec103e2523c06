/*
 * Declares one navigation argument type for each of four enum classes, so destinations can take
 * these enums as route arguments. Each value wraps the library's DestinationsEnumNavType with the
 * matching enum Class, and callers share that single top-level instance instead of building their
 * own.
 */
@file:JvmName("EnumCustomNavTypesKt")

package tj.alif.mobi.uz.payment.presentation.navtype

import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType

import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.ProviderActionType
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentResultType

val operationTypeEnumNavType: DestinationsEnumNavType<OperationType> =
    DestinationsEnumNavType(OperationType::class.java)

val transactionStatusEnumNavType: DestinationsEnumNavType<TransactionStatus> =
    DestinationsEnumNavType(TransactionStatus::class.java)

val providerActionTypeEnumNavType: DestinationsEnumNavType<ProviderActionType> =
    DestinationsEnumNavType(ProviderActionType::class.java)

val paymentResultTypeEnumNavType: DestinationsEnumNavType<PaymentResultType> =
    DestinationsEnumNavType(PaymentResultType::class.java)
