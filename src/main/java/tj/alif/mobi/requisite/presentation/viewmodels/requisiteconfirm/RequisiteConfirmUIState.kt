/*
 * Confirmation sheet state; its empty strings and nulls stand until navigation arguments are
 * copied in.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisiteconfirm

import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData

data class RequisiteConfirmUIState(
    val title: String = "",
    val amount: String = "",
    val items: ConfirmModalCardData? = null,
    val commissionPosition: Int? = null,
    val resultAmount: String = "",
)
