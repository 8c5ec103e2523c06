/*
 * Describes one item of an application, with a Moshi name mapping each camelCase field to its
 * snake_case key; @Parcelize generates the Parcelable code so an item can be passed inside a
 * Bundle.
 */
package tj.alif.mobi.core.model.installment

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class InstallmentApplicationItem(
    @Json(name = "application_id") val applicationId: Int?,
    @Json(name = "category_name") val categoryName: String?,
    @Json(name = "good_name") val goodName: String?,
    val price: Long?,
    val id: Long?,
    val quantity: Int?,
    val sku: String?
) : Parcelable
