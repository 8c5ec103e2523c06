/*
 * Plain holder for a penalty's balance, date string and amount.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common.credit

data class PenaltyData(
    val balance: Long,
    val date: String,
    val amount: Long,
)
