/*
 * Converts provider data between the network payload and rows of the Room table "providers".
 * toProviderEntity builds the stored image URL from baseUrl, Utils.density and the payload's img,
 * and replaces a null serviceName with "" because service_name is part of the primary key.
 * toProvidersPayload copies each stored field back unchanged, including the already prefixed img.
 */
package tj.alif.mobi.core.database.entity.provider

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.provider.Commissions
import tj.alif.mobi.core.model.provider.LimitInfo
import tj.alif.mobi.core.model.provider.ProviderFields
import tj.alif.mobi.core.model.provider.ProviderInfo
import tj.alif.mobi.core.model.provider.ProvidersPayload

@Keep
@Entity(
    tableName = "providers",
    primaryKeys = ["id", "service_name"]
)
/**
 * Rows are keyed by id together with service_name, so one provider id can have one row per service
 * name. The list and ProviderInfo columns can only be stored through Room type converters.
 */
data class ProviderEntity(
    @ColumnInfo() val id: Int,
    @ColumnInfo(name = "category_id") val categoryId: Int?,
    @ColumnInfo(name = "category_name") val categoryName: String?,
    @ColumnInfo() val title: String,
    @ColumnInfo(name = "index") val index: Int,
    @ColumnInfo() val img: String,
    @ColumnInfo() val currency: String,
    @ColumnInfo() val fields: List<ProviderFields>,
    @ColumnInfo() val limiting: List<LimitInfo>,
    @ColumnInfo() val info: ProviderInfo,
    @ColumnInfo() val commissions: List<Commissions>,
    @ColumnInfo() val type: String?,
    @ColumnInfo(name = "cashBackRate") val cashBackRate: String?,
    @ColumnInfo(name = "cashBackLimit") val cashBackLimit: String?,
    @ColumnInfo(name = "transferType") val txnType: String,
    @ColumnInfo(name = "rule") val rule: Double?,
    @ColumnInfo(name = "service_name") val serviceName: String,
)

fun ProvidersPayload.toProviderEntity(baseUrl: String): ProviderEntity {
    /**
     * baseUrl is joined to the density with no separator added, so for baseUrl "b/", density "d"
     * and img "p.png" the result is "b/d/p.png".
     */
    val imgWithSize = baseUrl + Utils.density + "/" + this.img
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
        serviceName = serviceName ?: "",
        index = index
    )
}

/**
 * img comes back as the full URL, so mapping it through toProviderEntity again would add the
 * prefix a second time. A null serviceName is stored as "".
 */
fun ProviderEntity.toProvidersPayload(): ProvidersPayload {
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
