/*
 * Builds a CategoryPayload whose category and provider image paths are prefixed with the base URL
 * and the value of Utils.getDensity().
 */
package tj.alif.mobi.domain.usecase.providers.impl

import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.provider.CategoriesPayload
import tj.alif.mobi.core.model.provider.CategoryPayload
import tj.alif.mobi.core.model.provider.ProvidersPayload

fun CategoryPayload?.rebaseImgUrls(baseUrl: String): CategoryPayload{
    // A null receiver yields null lists. For example, base "b/", density "x" and img "c.png" give
    // "b/x/c.png".
    return CategoryPayload(
    baseUrl,
        this?.categories?.map { cat ->
            cat.copy(img = "$baseUrl${Utils.getDensity()}/${cat.img}")
        },
    this?.providers?.map { provider -> provider.copy(
        img = "$baseUrl${Utils.getDensity()}/${provider.img}"
    )}
    )
}
