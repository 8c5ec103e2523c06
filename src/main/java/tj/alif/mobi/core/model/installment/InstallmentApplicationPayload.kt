/*
 * Pairs a credit title with a list of application items; @Parcelize needs every item type to be
 * Parcelable as well.
 */
package tj.alif.mobi.core.model.installment

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class InstallmentApplicationPayload(
    @Json(name = "credit_title") val creditTitle: String?,
    val application_items: List<InstallmentApplicationItem>?
) : Parcelable
