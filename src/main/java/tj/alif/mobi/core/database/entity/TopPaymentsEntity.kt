package tj.alif.mobi.core.database.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.annotation.Keep
import tj.alif.mobi.core.model.provider.Commissions
import tj.alif.mobi.core.model.provider.LimitInfo
import tj.alif.mobi.core.model.provider.ProviderFields
import tj.alif.mobi.core.model.provider.ProviderInfo
import tj.alif.mobi.core.model.provider.ProvidersPayload

@Keep
@Entity(tableName = "topPayments")
data class TopPaymentsEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int?,
    val providerId: Int,
    val categoryId: Int?,
    val categoryName: String?,
    val title: String?,
    val index: Int,
    val img: String?,
    val currency: String?,
    val fields: List<ProviderFields>?,
    val limiting: List<LimitInfo>?,
    @Embedded
    val info: ProviderInfo?,
    val commissions: List<Commissions>?,

    val type: String?,
    val cashBackRate: String?,
    val cashBackLimit: String?,
    val txnType: String?,
    val rule: Double?,
    val serviceName: String?
)

/**
 * Rebuilds a payload from a row: providerId becomes the payload id and the Room row id is dropped.
 */
fun TopPaymentsEntity.toProvidersPayload(): ProvidersPayload = ProvidersPayload(
    id = providerId,
    categoryId = categoryId,
    title = title,
    img = img,
    currency = currency,
    fields = fields,
    limiting = limiting,
    info = info,
    commissions = commissions,
    type = type,
    cashBackRate = cashBackRate,
    cashBackLimit = cashBackLimit,
    txnType = txnType,
    rule = rule,
    serviceName = serviceName,
    index = index,
    categoryName = categoryName
)

/**
 * Sets id to null so Room generates the key on insert. img is prefixed with providerBaseUrl, so
 * base "b/" and img "p.png" give "b/p.png", and a null img is stored as an empty string.
 */
fun ProvidersPayload.toTopPaymentsEntity(providerBaseUrl: String) = TopPaymentsEntity(
    id = null,
    providerId = id,
    categoryId = categoryId,
    title = title,
    img = img?.let { providerBaseUrl + it }.orEmpty(),
    currency = currency,
    fields = fields,
    limiting = limiting,
    info = info,
    commissions = commissions,
    type = type,
    cashBackRate = cashBackRate,
    cashBackLimit = cashBackLimit,
    txnType = txnType,
    rule = rule,
    serviceName = serviceName,
    index = index,
    categoryName = categoryName
)
