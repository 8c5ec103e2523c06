/*
 * Describes one installment contract as received in JSON, with its amounts, dates, status, next
 * payment and payment schedule. Each @Json annotation maps a snake_case key to a camelCase
 * property, and @Parcelize makes the whole object Parcelable, so it can be passed in a Bundle.
 */
package tj.alif.mobi.core.model.installment

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
@kotlinx.parcelize.Parcelize
data class Installment(
    @Json(name = "application_id")
    val applicationId: Int?,
    @Json(name = "contract_date")
    val contractDate: String?,
    @Json(name = "contract_number")
    val contractNumber: String?,
    @Json(name = "closed_at")
    val closedDate: String?,
    val id: Int?,
    @Json(name = "info_credit")
    val infoCredit: InstallmentApplicationPayload?,
    val duration: Int?,
    val meta: Meta?,
    @Json(name = "next_payment")
    val nextPayment: NextPayment?,
    @Json(name = "penalty_percent")
    val penaltyPercent: Int?,
    val pf: Boolean,
    @Json(name = "status_key")
    val statusKey: String?,
    @Json(name = "total_amount")
    val totalAmount: Long?,
    @Json(name = "total_paid_amount")
    val totalPaidAmount: Long?,
    @Json(name = "schedule_cup_payments")
    val scheduleCupPayments: List<InstallmentScheduleCupModel>?,
    @Json(name = "qr_code_url")
    val qrCodeUrl: String?,
    val type: String?,
) : Parcelable
