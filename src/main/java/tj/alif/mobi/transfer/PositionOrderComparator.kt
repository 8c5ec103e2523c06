/*
 * Orders items by ascending positionOrder; each compared item must be a PaymentMethodProps, or the
 * cast throws ClassCastException.
 */
package tj.alif.mobi.transfer

import kotlin.comparisons.compareValues

import tj.alif.mobi.core.model.payment.PaymentMethodProps

class PositionOrderComparator<T>() : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((first as PaymentMethodProps).positionOrder, (second as PaymentMethodProps).positionOrder)
    }
}
