/*
 * Fills the payment-method spinner from a PaymentMethodPayload and picks the default source. Each
 * emission rebuilds the shared props list, keeps only cards whose gate is TCB and always appends
 * noCardProp last. It then sets selectedMethod and shows either the card or the no-card layout.
 * Finally it binds account names to the spinner and asks the screen for a rate and a currency
 * check against destMethod.
 */
package tj.alif.mobi.transfer

import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref
import tj.alif.mobi.R
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.payment.PaymentMethodPayload
import tj.alif.mobi.core.model.payment.PaymentMethodProps

private class PaymentDropDownObserver(
    private val props: Ref.ObjectRef<MutableList<PaymentMethodProps>>,
    private val noCardProp: PaymentMethodProps,
    private val payment: TransferInternationalCardPayment
) : Observer<PaymentMethodPayload?> {
    override fun onChanged(paymentMethods: PaymentMethodPayload?) {
        if (paymentMethods != null) {
            // A new list replaces props.element each time, so entries never pile up across
            // emissions.
            props.element = java.util.ArrayList()
            if (paymentMethods.card.isNullOrEmpty()) {
                props.element.add(noCardProp)
                payment.selectedMethod = props.element.last()
                payment.binding.contentWithCard.visibility = View.GONE
                payment.binding.contentWithoutCard.visibility = View.VISIBLE
                payment.binding.paymentMethodSpinner.isEnabled = false
                payment.binding.paymentMethodSpinner.isClickable = false
            } else {
                // Example: cards with gates TCB, other, TCB give [tcb1, tcb2, noCardProp], with
                // tcb1 selected and the spinner enabled.
                val tcbCards = paymentMethods.card!!.filter { it.gate == Gate.TCB.type }
                props.element.addAll(tcbCards)
                if (tcbCards.isNotEmpty()) {
                    payment.selectedMethod = props.element[0]
                    props.element.add(noCardProp)
                    payment.binding.contentWithCard.visibility = View.VISIBLE
                    payment.binding.contentWithoutCard.visibility = View.GONE
                    payment.binding.paymentMethodSpinner.apply {
                        isEnabled = true
                        isClickable = true
                    }
                } else {
                    // When cards exist but none is TCB, this falls back to the same no-card state
                    // as a null or empty payload.
                    props.element.add(noCardProp)
                    payment.selectedMethod = props.element.last()
                    payment.binding.contentWithCard.visibility = View.GONE
                    payment.binding.contentWithoutCard.visibility = View.VISIBLE
                    payment.binding.paymentMethodSpinner.apply {
                        isEnabled = false
                        isClickable = false
                    }
                }
            }
        } else {
            props.element = java.util.ArrayList()
            props.element.add(noCardProp)
            payment.selectedMethod = props.element.last()
            payment.binding.contentWithCard.visibility = View.GONE
            payment.binding.contentWithoutCard.visibility = View.VISIBLE
            payment.binding.paymentMethodSpinner.apply {
                isEnabled = false
                isClickable = false
            }
        }

        // Spinner rows follow the order of props.element, so a spinner position is also an index
        // into props.
        val adapter = ArrayAdapter(
            payment.requireContext(),
            R.layout.spinner_item,
            props.element.map { it.accountName }.toList()
        )
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item)
        payment.binding.paymentMethodSpinner.adapter = adapter
        payment.getRate()
        // Every path above assigns selectedMethod from a non-null list element before this !! is
        // reached.
        payment.paymentMethodFragment.isCurrenciesLikely(payment.selectedMethod!!, payment.destMethod)
    }
}
