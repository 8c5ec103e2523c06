/*
 * Parcelable argument holding a title, an amount, optional card data, an optional commission index
 * and a result amount, each with a default.
 */
package tj.alif.mobi.requisite.presentation.arguments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData

@Parcelize
data class ConfirmRequisiteArg(
    val title: String = "",
    val amount: String = "",
    val items: ConfirmModalCardData? = null,
    val commissionPosition: Int? = null,
    val resultAmount: String = ""
) : Parcelable
