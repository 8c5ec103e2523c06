/*
 * Parcelable merchant with its stores. Every field has a default, so MerchantData() is valid, yet
 * name, recommend and tags may still be null.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import tj.alif.mobi.core.model.installment.merchants.Tags

@Parcelize
data class MerchantData(
    val id: Int = 0,
    val logo: String = "",
    val name: String? = "",
    val recommend: Int? = 0,
    val tags: List<Tags>? = emptyList(),
    val stores: List<StoreData> = emptyList()
) : Parcelable
