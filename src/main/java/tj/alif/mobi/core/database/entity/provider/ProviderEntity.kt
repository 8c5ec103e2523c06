package tj.alif.mobi.core.database.entity.provider

import androidx.annotation.Keep
import tj.alif.mobi.core.model.provider.Commissions
import tj.alif.mobi.core.model.provider.LimitInfo
import tj.alif.mobi.core.model.provider.ProviderFields
import tj.alif.mobi.core.model.provider.ProviderInfo

@Keep
data class ProviderEntity(
    val id: Int,
    val categoryId: Int?,
    val categoryName: String?,
    val title: String?,
    val index: Int,
    val img: String?,
    val currency: String?,
    val fields: List<ProviderFields>?,
    val limiting: List<LimitInfo>?,
    val info: ProviderInfo?,
    val commissions: List<Commissions>?,
    val type: String?,
    val cashBackRate: String?,
    val cashBackLimit: String?,
    val txnType: String?,
    val rule: Double?,
    val serviceName: String?
)
