/*
 * Maps TransactionLimits to TransactionLimitData by passing title, currency and the monthly
 * amount, spent and left values in order.
 */
@file:JvmName("LimitsModelKt")

package tj.alif.mobi.core.model.config

import tj.alif.mobi.core.model.common.TransactionLimitData

fun TransactionLimits.toData() = TransactionLimitData(
	title, currency, monthlyAmount, monthlySpent, monthlyLeft
)
