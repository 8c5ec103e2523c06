/*
 * Orders payment methods by their positionOrder, smallest first; equal orders compare as zero.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl

import tj.alif.mobi.core.model.payment.PaymentMethodData

class PositionOrderComparator: Comparator<PaymentMethodData> {
    override fun compare(o1: PaymentMethodData, o2: PaymentMethodData): Int = compareValues(o1.positionOrder, o2.positionOrder)
}
