/*
 * Holds immutable confirmation-view data; defaults are blank title and amount and null items.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData

data class ConfirmAttoUIState(
    val title: String = "",
    val amount: String = "",
    val items: ConfirmModalCardData? = null,
)
