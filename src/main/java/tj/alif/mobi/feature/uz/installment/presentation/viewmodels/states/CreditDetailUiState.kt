/*
 * Holds one immutable snapshot of a credit's detail screen, combining credit data, schedule
 * entries, info items, an optional act and an input stream.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states

import java.io.InputStream

import tj.alif.mobi.core.model.installment.ActContract
import tj.alif.mobi.core.model.installment.InstallmentScheduleCupModel
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.CreditData
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.CreditInfoItem

/**
 * paymentRoute defaults to "payment_screen"; inputStream takes part in equals by reference, as
 * InputStream keeps Object's equals.
 */
data class CreditDetailUiState(
    val creditData: CreditData? = null,
    val creditHistory: List<InstallmentScheduleCupModel> = emptyList(),
    val moreInfoData: List<CreditInfoItem> = emptyList(),
    val loadDownAct: Boolean = false,
    val act: ActContract? = null,
    val errorMessage: String = "",
    val inputStream: InputStream? = null,
    val paymentRoute: String = "payment_screen",
)
