/*
 * One schedule entry: a date, its amount, how much of it has been paid, and whether it is overdue.
 */
package tj.alif.mobi.core.model.credit

import com.squareup.moshi.Json
import java.time.LocalDate

data class Schedule(
    @Json(name = "date") val date: LocalDate,
    @Json(name = "amount") val amount: Double,
    @Json(name = "paid_amount") val paidAmount: Double,
    @Json(name = "is_overdue") val isOverdue: Boolean,
)
