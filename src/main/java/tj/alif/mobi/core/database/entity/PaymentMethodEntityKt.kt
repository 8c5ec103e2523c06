/*
 * Converts payment methods between UzPaymentMethodEntity and PaymentMethodProps, copying fields
 * one to one under partly different names. Each direction applies !! to some source fields, so a
 * null in one of them throws NullPointerException.
 */
@file:JvmName("PaymentMethodEntityKt")

package tj.alif.mobi.core.database.entity

import tj.alif.mobi.core.model.payment.PaymentMethodProps

/**
 * Requires non-null accountName, currencyCode, method and gate; id maps to accountId and status to
 * cardStatus.
 */
fun UzPaymentMethodEntity.toPaymentMethodProps(): PaymentMethodProps = PaymentMethodProps(
    accountId = id,
    accountName = accountName!!,
    balance = balance,
    currencyCode = currencyCode!!,
    isBalanceQueryable = this.isBalanceQueryable,
    isDefault = this.isDefault,
    method = method!!,
    gate = gate!!,
    maskedNumber = maskedNumber,
    cardStatus = status,
    positionOrder = this.positionOrder,
    providerMethod = this.providerMethod,
    needUpdateBalance = this.needUpdateBalance,
    isBalanceReliable = this.isBalanceReliable,
)

/**
 * Requires isBalanceReliable to be non-null; accountId and cardStatus map back to id and status.
 */
fun PaymentMethodProps.toUzPaymentMethodEntity(): UzPaymentMethodEntity {
    return UzPaymentMethodEntity(
        id = this.accountId,
        balance = this.balance,
        status = this.cardStatus,
        maskedNumber = this.maskedNumber,
        method = this.method,
        gate = this.gate,
        accountName = this.accountName,
        currencyCode = this.currencyCode,
        isBalanceReliable = this.isBalanceReliable!!,
        isDefault = this.isDefault,
        needUpdateBalance = this.needUpdateBalance,
        positionOrder = this.positionOrder,
        providerMethod = this.providerMethod,
        isBalanceQueryable = this.isBalanceQueryable
    )
}
