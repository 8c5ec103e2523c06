/*
 * Turns a content-type function that takes an item into one that takes a list position, by reading
 * items at that index; the result can only be null.
 */
package tj.alif.mobi.salom.presentation.screens.repaymentsscreen

import tj.alif.mobi.salom.presentation.uistates.ActiveRepaymentItemUiModel

class ActivePaymentsItemLookup(
    private val contentType: Function1<ActiveRepaymentItemUiModel, Nothing?>,
    private val items: List<ActiveRepaymentItemUiModel>,
) : Function1<Int, Nothing?> {
    override fun invoke(index: Int): Nothing? {
        return contentType.invoke(items[index])
    }
}
