/*
 * Wraps a single otp string as a Parcelable request body.
 */
package tj.alif.mobi.feature.uz.installment.data.models.requests

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CardOtpRequest(
    val otp: String,
) : Parcelable
