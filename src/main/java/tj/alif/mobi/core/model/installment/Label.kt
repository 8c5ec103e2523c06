/*
 * Plain data holder of an id and two texts; it is not Parcelable.
 */
package tj.alif.mobi.core.model.installment

import androidx.annotation.Keep

@Keep
data class Label(
    val id: Int?,
    val textRu: String?,
    val textUz: String?
)
