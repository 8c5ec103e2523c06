/*
 * A field's text with an optional error id, Parcelable so SavedStateHandle can store it.
 */
package tj.alif.mobi.transfer.cardProfile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputWrapper(
    val value: String = "",
    val errorId: Int? = null
): Parcelable
