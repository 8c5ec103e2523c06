/*
 * Parcelable argument holding a phone number, empty by default.
 */
package tj.alif.mobi.transfer.presentation.arguments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardsByPhoneArgsModel(
    val phoneNumber: String = "",

    ) : Parcelable
