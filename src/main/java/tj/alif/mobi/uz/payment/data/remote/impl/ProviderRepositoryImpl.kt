package tj.alif.mobi.uz.payment.data.remote.impl

import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.provider.BaseProvider
import tj.alif.mobi.core.model.provider.CategoriesPayload
import tj.alif.mobi.core.model.provider.ProvidersPayload

/**
 * No separator is added after baseUrl, so it must end with one. For example, "img/" with density
 * "xhdpi" and "a.png" gives "img/xhdpi/a.png". A missing id becomes 0.
 */
fun List<CategoriesPayload>.toBaseCategory(baseUrl: String): List<BaseProvider> {
    return map {
        BaseProvider(
            id = it.id ?: 0,
            name = it.title ?: "",
            image = baseUrl + Utils.density + "/" + it.img,
            index = it.index,
            type = it.type ?: "",
            cashBackRate = it.cashBackRate ?: "",
            serviceName = it.serviceName
        )
    }
}

/**
 * Same mapping as toBaseCategory, but id is copied without a default.
 */
fun List<ProvidersPayload>.toBaseProvider(baseUrl: String): List<BaseProvider> {
    return map {
        BaseProvider(
            id = it.id,
            name = it.title ?: "",
            image = baseUrl + Utils.density + "/" + it.img,
            index = it.index,
            type = it.type ?: "",
            cashBackRate = it.cashBackRate ?: "",
            serviceName = it.serviceName
        )
    }
}
