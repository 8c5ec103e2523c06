package tj.alif.mobi.qrpayment

import tj.alif.mobi.core.model.identification.OrderCourierModel

/**
 * Top-level mutable state, shared by every class in this package.
 */
var cashBackMonthLimit: Double? = null
var orderCouriers: OrderCourierModel? = null
