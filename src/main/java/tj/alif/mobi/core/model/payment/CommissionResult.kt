/*
 * Holds commission figures as mutable strings defaulting to "0.0", with the commission type
 * defaulting to "%", and can be written to a Parcel.
 */
package tj.alif.mobi.core.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommissionResult(
    var commissionAmount: String = "0.0",
    var totalAmount: String = "0.0",
    var totalAmountWithoutCurrency: String = "0.0",
    var commWithoutSign: String = "0.0",
    var commType: String = "%",
    var additional: String = "0.0",
    var totalCommission: String = "0.0",
) : Parcelable
