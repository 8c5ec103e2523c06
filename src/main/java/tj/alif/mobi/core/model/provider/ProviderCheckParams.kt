package tj.alif.mobi.core.model.provider

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

/** An account check's body (v1.1/payment/check): the account, the provider and the provider's extra fields. */
data class ProviderCheckParams(
    @SerializedName("destAccount") val account: String,
    @SerializedName("providerId") val provider: Int,
    val fields: List<ProviderFieldsModel> = emptyList()
)

/**
 * Builds a new Gson each call and emits indented multi-line JSON.
 */
fun ProviderCheckParams.toJson(): String {
    val gson = GsonBuilder().setPrettyPrinting().create()
    return gson.toJson(this)
}
