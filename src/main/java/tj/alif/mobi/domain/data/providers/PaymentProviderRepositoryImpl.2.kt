package tj.alif.mobi.domain.data.providers

import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.provider.BaseProvider
import tj.alif.mobi.core.model.provider.CategoriesPayload
import tj.alif.mobi.core.model.provider.ProvidersPayload

/**
 * The image URL is built by plain concatenation, so baseUrl must already end with a separator. For
 * example, "img/" + density "x" + "/" + "a.png" gives "img/x/a.png".
 */
fun List<CategoriesPayload>.toBaseCategory(baseUrl: String): List<BaseProvider> {
    return map {
        val imageUrl = baseUrl + Utils.density + "/" + it.img
        // A category with no id is mapped to id 0.
        BaseProvider(
            id = it.id ?: 0,
            title = it.title.orEmpty(),
            image = imageUrl,
            index = it.index,
            type = it.type.orEmpty(),
            rate = it.cashBackRate.orEmpty(),
            serviceName = it.serviceName
        )
    }
}


fun List<ProvidersPayload>.toBaseProvider(baseUrl: String): List<BaseProvider> {
    return map {
        val imageUrl = baseUrl + Utils.density + "/" + it.img
        BaseProvider(
            id = it.id,
            title = it.title.orEmpty(),
            image = imageUrl,
            index = it.index,
            type = it.type.orEmpty(),
            rate = it.cashBackRate.orEmpty(),
            serviceName = it.serviceName
        )
    }
}
