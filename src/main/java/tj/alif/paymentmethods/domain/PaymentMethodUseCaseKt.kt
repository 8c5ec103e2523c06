/*
 * Turns a payment-method response into one flat list of card, salom and wallet entries, in the
 * order the caller names them. Card entries are grouped and sorted. Salom and wallet entries get a
 * formatted balance.
 */
package tj.alif.paymentmethods.domain

import android.content.Context
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.payment.PaymentMethodModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps

fun getNeededMethods(
    methodModel: PaymentMethodModel, includedPaymentMethods: List<String>, context: Context
): List<PaymentMethodProps> {
    val collection = ArrayList<PaymentMethodProps>()
    // Output order follows includedPaymentMethods. A name listed twice adds its entries twice, and
    // an unknown name adds nothing.
    includedPaymentMethods.forEach { method ->
        when (method) {
            "card" -> {
                val paymentMethods = methodModel.payload?.card ?: emptyList()
                // Alif cards come before other cards, and each group is sorted by positionOrder.
                // For example, Alif cards with orders 2 and 1 plus another card with order 0 give
                // Alif 1, Alif 2, then the other card.
                val debitCardPaymentMethods =
                    paymentMethods.filter { it.isAlifCard }.sortedBy { it.positionOrder }
                val otherCardPaymentMethods =
                    paymentMethods.filter { !it.isAlifCard }.sortedBy { it.positionOrder }
                collection.addAll(debitCardPaymentMethods + otherCardPaymentMethods)
            }

            "salom" -> {
                val paymentMethods = methodModel.payload?.salom
                // currencyBalance is built from each entry's own balance and currency code. A
                // missing list adds nothing.
                val salomList = paymentMethods?.map {
                    it.copy(currencyBalance = Utils.currencyFormatter(context, it.balance, it.currencyCode))
                } ?: emptyList()
                collection.addAll(salomList)
            }

            "wallet" -> {
                val paymentMethods = methodModel.payload?.wallet
                val walletList = paymentMethods?.map {
                    it.copy(currencyBalance = Utils.currencyFormatter(context, it.balance, it.currencyCode))
                } ?: emptyList()
                collection.addAll(walletList)
            }

            else -> {}
        }
    }
    return collection
}
