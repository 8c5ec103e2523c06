/*
 * Describes an auto payment as a Moshi-serializable, Parcelable data class, so the same object can
 * be sent as JSON and passed between Android components; @Keep stops code shrinking from stripping
 * it.
 */
package tj.alif.mobi.favorites.domain.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import tj.alif.mobi.core.model.provider.ProviderFieldsModel

/**
 * Moshi's generated adapter fills defaulted fields such as destAccountGate and type when their
 * keys are absent from JSON.
 */
@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class AutoPaymentModel(
    val allowOverdraft: Boolean = true,
    val amount: Int,
    val currencyCode: String,
    val description: String = "",
    val destAccount: String,
    val destAccountGate: String = "service",
    val destAccountType: String,
    val extraInfo: ExtraInfo? = null,
    val frequency: String,
    val isEnabled: Boolean = true,
    val nextPaymentDate: String,
    val nextPaymentTime: String,
    val paymentName: String,
    val providerFields: List<ProviderFieldsModel>,
    val providerId: Int,
    val sourceAccount: String,
    val sourceAccountGate: String,
    val sourceAccountType: String,
    val type: String = "payment"
) : Parcelable
