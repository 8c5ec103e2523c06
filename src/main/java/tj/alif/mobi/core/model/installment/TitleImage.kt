/*
 * Models a Parcelable title image read by Moshi: an id, three size paths from lg_path, md_path and
 * sm_path, and an order, all nullable.
 */
package tj.alif.mobi.core.model.installment

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TitleImage(
    val id: Long?,
    @Json(name = "lg_path")
    val lgPath: String?,
    @Json(name = "md_path")
    val mdPath: String?,
    @Json(name = "sm_path")
    val smPath: String?,
    @Json(name = "order")
    val order: Int?
) :
    Parcelable
