/*
 * Models a Parcelable schedule modifier read by Moshi; event_date maps to eventDate, and both
 * fields may be null.
 */
package tj.alif.mobi.core.model.installment

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ScheduleModifier(
    @Json(name = "event_date")
    val eventDate: String?,
    val type: String?
) : Parcelable
