/*
 * Describes one credit in the user's history as parsed by Moshi: id, status, product, amount,
 * period and its type, currency, schedule type and goods. The JSON key repay_date fills the
 * property date, and partnerName is the only field that may be null.
 */
package tj.alif.mobi.core.model.credit

import androidx.annotation.Keep

import com.squareup.moshi.Json

import java.time.LocalDate

@Keep
data class UserCreditsHistory(
    @Json(name = "id")
    val id:String,
    @Json(name = "status")
    val status:String,
    @Json(name = "product_type")
    val productType:String,
    @Json(name = "loan_amount")
    val loanAmount:Double,
    @Json(name = "period")
    val period:Int,
    @Json(name = "period_type")
    val periodType:String,
    @Json(name = "repay_date")
    val date: LocalDate,
    @Json(name = "number")
    val number:String,
    @Json(name = "currency_code")
    val currencyCode:String,
    @Json(name = "schedule_calculation_type")
    val scheduleCalculationType:String,
    @Json(name = "goods")
    val goods:List<String>,
    @Json(name = "partner_name")
    val partnerName:String?,
)
