/*
 * State of the confirm-transfer sheet: empty strings and null items and commission index until the
 * navigation arguments are copied in.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.confirmtransfer

import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData

data class ConfirmTransferUIState(
    val title: String = "",
    val amount: String = "",
    val items: ConfirmModalCardData? = null,
    val commissionIndex: Int? = null,
)
