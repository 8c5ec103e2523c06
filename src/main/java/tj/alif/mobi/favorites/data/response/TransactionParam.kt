/*
 * Carries the source and destination accounts, provider id and optional params and provider fields
 * of one transaction as a single Parcelable value.
 */
package tj.alif.mobi.favorites.data.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import tj.alif.mobi.core.model.provider.ProviderFieldsModel

@Keep
@Parcelize
data class TransactionParam(
    val destAccount: String,
    val destAccountGate: String,
    val destAccountType: String,
    val params: Params?,
    val providerFields: List<ProviderFieldsModel>?,
    val providerId: Int,
    val sourceAccount: String,
    val sourceAccountName: String,
    val sourceAccountGate: String,
    val sourceAccountType: String
) : Parcelable
