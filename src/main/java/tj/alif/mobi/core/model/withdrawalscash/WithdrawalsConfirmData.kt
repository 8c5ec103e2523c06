/*
 * Withdrawal confirmation details, made Parcelable so they can be passed in Android bundles.
 */
package tj.alif.mobi.core.model.withdrawalscash

import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Amount and commission are Double here but Int in the request bodies; total is a String.
 */
@Keep
@Parcelize
data class WithdrawalsConfirmData(
    val mobiNumber: String,
    val sourceAccount: String,
    val sourceAccountType: String,
    val qrId: String,
    val name: String,
    val currency: String,
    val amount: Double,
    val commission: Double,
    val total: String,
    val office: String,
    val address: String
): Parcelable
