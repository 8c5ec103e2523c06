/*
 * Holds one immutable snapshot of the screen: the form data, loading and button state, optional
 * frequents, and error, focus and check flags for each of three fields.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountsecond

import tj.alif.mobi.core.model.requisite.common.RequisiteData
import tj.alif.mobi.core.model.requisite.response.FrequentRequisiteData

/**
 * By default only the receiver name is focused and checked, no errors are set, loading is off, the
 * button is disabled and history is shown.
 */
data class RequisiteAccountSecondUIState(
    val message: String = "",
    val btnIsEnable: Boolean = false,
    val requisiteData: RequisiteData = RequisiteData(),
    val loading: Boolean = false,
    val frequents: FrequentRequisiteData? = null,
    val showHistory: Boolean = true,
    val receiverNameError: Boolean = false,
    val senderNameError: Boolean = false,
    val paymentDescriptionError: Boolean = false,
    val receiverNameFocus: Boolean = true,
    val senderNameFocus: Boolean = false,
    val paymentDescriptionFocus: Boolean = false,
    val receiverNameCheck: Boolean = true,
    val senderNameCheck: Boolean = false,
    val paymentDescriptionCheck: Boolean = false
)
