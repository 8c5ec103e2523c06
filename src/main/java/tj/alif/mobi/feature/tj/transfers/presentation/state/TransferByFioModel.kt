/*
 * Holds a transfer receiver's name parts, number, city and gates as a Parcelable value whose
 * fields all default to blank.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.state

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

import tj.alif.mobi.core.model.payment.Destination
import tj.alif.mobi.core.model.payment.Gates

/**
 * Only gates is var, so it can be reassigned on an existing instance; the other fields change
 * through copy.
 */
@Keep
@Parcelize
data class TransferByFioModel(
    val firstName: String = "",
    val lastName: String = "",
    val middleName: String = "",
    val number: String = "",
    val city: Destination = Destination(),
    var gates: Gates = Gates(),
) : Parcelable
