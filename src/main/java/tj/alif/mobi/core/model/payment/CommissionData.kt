package tj.alif.mobi.core.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so a bare instance means zero commission with percent type.
 */
@Parcelize
data class CommissionData(
    val commissionAmount: Double = 0.0,  // Сумма комиссии
    val totalAmount: Double = 0.0,  // Общая сумма с комиссией
    val commType: String = "%",  // Тип комиссии
    val additional: Double = 0.0,
    val totalCommission: Double = 0.0,  // Общая сумма комиссии
    val commissionValue: Double = 0.0   // Значение комиссии
) : Parcelable
