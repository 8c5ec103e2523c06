/*
 * Bank details (BIK, INN, KPP, SWIFT, correspondent account) as non-null strings, made Parcelable
 * by the Parcelize plugin so instances can travel in Android bundles and intents.
 */
package tj.alif.mobi.core.model.card

import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BankInfo(
    val address: String,
    val bik: String,
    val correspondentAccount: String,
    val inn: String,
    val kpp: String,
    val name: String,
    val swift: String
) : Parcelable
