/*
 * A category record that Moshi reads through a generated adapter and that can be passed as an
 * Android Parcelable.
 */
package tj.alif.mobi.core.model.identification

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Every field may be null, and the JSON key icon_name fills iconName.
 */
@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class Category(
    val id: Int?,
    val name: String?,
    @Json(name = "icon_name")
    val iconName: String?
) : Parcelable
