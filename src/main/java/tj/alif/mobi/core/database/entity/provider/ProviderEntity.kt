/*
 * Maps providers between the network payload and Room rows in the providers table. Saving builds
 * the full density-specific image URL once, so reading a row returns that URL as img instead of
 * the name the server sent.
 */
package tj.alif.mobi.core.database.entity.provider

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.annotation.Keep
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.provider.Commissions
import tj.alif.mobi.core.model.provider.LimitInfo
import tj.alif.mobi.core.model.provider.ProviderFields
import tj.alif.mobi.core.model.provider.ProviderInfo
import tj.alif.mobi.core.model.provider.ProvidersPayload

/**
 * Keyed by the provider's id from the payload, not a generated one, and the list and object fields
 * need type converters registered with the database to be stored.
 */
@Keep
@Entity(tableName = "providers")
data class ProviderEntity(
    @PrimaryKey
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

/**
 * Apart from img, every field is copied unchanged from the payload.
 */
fun ProvidersPayload.toProviderEntity(baseUrl: String): ProviderEntity {
    /**
     * Stores the full image URL, e.g. "base/" + "xhdpi" + "/" + "a.png" gives "base/xhdpi/a.png".
     * No separator is added after baseUrl, so it must end with one. A null img gives "".
     */
    val imgWithSize = this.img?.let { baseUrl + Utils.getDensity() + "/" + it }.orEmpty()
    return ProviderEntity(
        id = id,
        categoryId = categoryId,
        categoryName = categoryName,
        title = this.title,
        img = imgWithSize,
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
        index = index
    )
}

/**
 * Converting a payload to an entity and back does not give back the original img, since the stored
 * one is already the full URL.
 */
fun ProviderEntity.toProvidersPayload(): ProvidersPayload {
    // A null serviceName becomes an empty string here, while the other nullable fields keep their
    // nulls.
    return ProvidersPayload(
        id = id,
        categoryId = categoryId,
        categoryName = categoryName,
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
        serviceName = if (serviceName == null) "" else serviceName,
        index = index
    )
}
