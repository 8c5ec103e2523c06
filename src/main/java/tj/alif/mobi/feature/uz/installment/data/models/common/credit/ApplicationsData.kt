/*
 * Carries one installment application's amount, commission, duration, id, goods and status; every
 * field is nullable, so readers must handle null.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common.credit

import tj.alif.mobi.core.model.installment.InstallmentApplicationGoodItem
import tj.alif.mobi.core.model.installment.InstallmentApplicationStatus

data class ApplicationsData(
    val amount: Long?,
    val commission: Int?,
    val duration: Int?,
    val id: Int?,
    val items: List<InstallmentApplicationGoodItem>?,
    val status: InstallmentApplicationStatus?
)
