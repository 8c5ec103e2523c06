/*
 * Holds the immutable state for a local remittance screen: two amount fields with their focus and
 * error text, commission and currency-rate data, payment methods and cards, and flags that open
 * the keyboard, bottom sheet, web page or error dialog.
 */
package tj.alif.mobi.remittance.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.config.Commission
import tj.alif.mobi.core.model.config.CurrencyRates
import tj.alif.mobi.core.model.config.TransactionTypePayload
import tj.alif.mobi.core.model.payment.CommissionResult
import tj.alif.mobi.core.model.payment.PaymentMethodProps

/**
 * Every field has a default, so a bare constructor gives the starting state: both amounts "0" with
 * the first focused, the next button disabled, nullable data null and no cards. Because all fields
 * are val, changes are made with copy.
 */
data class LocalFinalRemittanceUIState(
    val amountFirstCurrency: String = "0",
    val amountFirstFocus: Boolean = true,
    val amountSecondCurrency: String = "0",
    val amountSecondFocus: Boolean = false,
    val nextButtonEnabled: Boolean = false,
    val amountFirstError: String = "",
    val amountSecondError: String = "",
    val commissions: List<TransactionTypePayload>? = null,
    val findCommission: Commission? = null,
    val resultCommission: CommissionResult? = null,
    val sourcePaymentMethod: PaymentMethodProps? = null,
    val destPaymentMethod: PaymentMethodProps? = null,
    val currencyRate: CurrencyRates? = null,
    val remittanceCard: List<CardData> = listOf(),
    val selectedCard: CardData? = null,
    val showKeyboard: Boolean = false,
    val openMyIdBottomSheet: Boolean = false,
    val loading: Boolean = false,
    val openWebScreen: Boolean = false,
    val urlWebPage: String = "",
    val openErrorDialog: Boolean = false,
    val errorMessage: String = "",
    val myIdMessage: String = "",
)
