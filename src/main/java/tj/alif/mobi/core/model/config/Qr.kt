/*
 * Parcelable pair of a name and optional picture, whose picture Moshi reads from the JSON key
 * qr_picture.
 */
package tj.alif.mobi.core.model.config

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Qr(
    val name: String,
    @Json(name = "qr_picture")
    val qrPicture: String?
): Parcelable
