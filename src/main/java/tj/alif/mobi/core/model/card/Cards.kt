/*
 * Groups a mutable card list under an integer type. @Parcelize generates the Parcelable code so it
 * can travel in a Bundle.
 */
package tj.alif.mobi.core.model.card

import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Cards(
    val type: Int,
    val cards: MutableList<CardPayload>
) : Parcelable
