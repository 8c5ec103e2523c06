/*
 * Holds one immutable snapshot of the add-card form: entered values, split expiry month and year,
 * label and error values, focus, navigation, loading and snackbar flags, and the optional card BIN
 * lookup result.
 */
package tj.alif.mobi.core.model.card.add_card

import tj.alif.mobi.core.model.card.CheckCardBinPayload

/**
 * The no-argument constructor gives an empty form with every flag false and cardBin null. equals
 * and hashCode cover every constructor property, including the two private flags.
 */
data class AddCardUiState(
    val cardNumber: String = "",
    val date: String = "",
    val cardName: String = "",
    val cardType: String = "",
    val labelTextCardNumber: Int = 0,
    val labelTextCardDate: Int = 0,
    val labelTextCardName: Int = 0,
    val cardNumberErrorText: String = "",
    val cardDateErrorText: String = "",
    val isErrorCardNumber: Boolean = false,
    val isErrorCardDate: Boolean = false,
    val enableConfirm: Boolean = false,
    val isFocusNumber: Boolean = false,
    val isFocusDate: Boolean = false,
    val isFocusName: Boolean = false,
    val cardExpMonth: String = "",
    val cardExpYear: String = "",
    private val openHomeScreen:Boolean = false,
    val openOtpScreen:Boolean = false,
    private val openMyId:Boolean = false,
    val phoneNumber: String = "",
    val loading: Boolean = false,
    val cardBin: CheckCardBinPayload? = null,
    val hasError: Boolean = false,
    val errorMessage: String = "",
    val snackBarState: Boolean = false
)
