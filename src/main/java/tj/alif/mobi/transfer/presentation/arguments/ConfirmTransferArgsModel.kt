/*
 * Parcelable arguments for a transfer confirmation: a title, the amount as text, optional card
 * data and an optional commission position.
 */
package tj.alif.mobi.transfer.presentation.arguments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData

@Parcelize
data class ConfirmTransferArgsModel(
    val title: String = "",
    val amount: String = "",
    val items: ConfirmModalCardData? = null,
    val commissionPosition: Int? = null
) : Parcelable
