/*
 * Holds immutable screen state for a budget requisite form: entered data, loading, optional
 * frequent requisites, and error, focus and check flags for account, sender name and payment
 * description.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisitebudget

import tj.alif.mobi.core.model.requisite.common.RequisiteData
import tj.alif.mobi.core.model.requisite.response.FrequentRequisiteData

/**
 * Defaults start with focus and check on account only, history shown, the button disabled and no
 * frequents loaded.
 */
data class RequisiteBudgetUIState(
    val message: String = "",
    val title: String = "",
    val btnIsEnable: Boolean = false,
    val requisiteData: RequisiteData = RequisiteData(),
    val loading: Boolean = false,
    val frequents: FrequentRequisiteData? = null,
    val showHistory: Boolean = true,
    val accountError: Boolean = false,
    val senderNameError: Boolean = false,
    val paymentDescriptionError: Boolean = false,
    val accountFocus: Boolean = true,
    val senderNameFocus: Boolean = false,
    val paymentDescriptionFocus: Boolean = false,
    val accountCheck: Boolean = true,
    val senderNameCheck: Boolean = false,
    val paymentDescriptionCheck: Boolean = false
)
