/*
 * Parcelable request with an expire value and a card number, which Moshi writes as card_number.
 */
package tj.alif.mobi.feature.uz.installment.data.models.requests

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CardRequest(
    val expire: String,
    @Json(name = "card_number")
    val cardNumber: String,
) : Parcelable
