/*
 * Describes one penalty period whose endDate is nullable, so a period may have no end, with
 * charged and paid penalty beside a currency code.
 */
package tj.alif.mobi.core.model.credit

import com.squareup.moshi.Json
import java.time.LocalDate

data class Penalty(
    @Json(name = "start_date") val startDate: LocalDate,
    @Json(name = "end_date") val endDate: LocalDate?,
    @Json(name = "penalty") val penalty: Double,
    @Json(name = "currency_code") val currencyCode: String,
    @Json(name = "paid_penalty") val paidPenalty: Double,
)
