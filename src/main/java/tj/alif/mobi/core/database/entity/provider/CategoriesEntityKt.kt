@file:JvmName("CategoriesEntityKt")

package tj.alif.mobi.core.database.entity.provider

import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.provider.BaseProvider
import tj.alif.mobi.core.model.provider.CategoriesPayload

/**
 * Throws NullPointerException if the payload's id or info is null. img is stored as baseUrl +
 * density + "/" + img.
 */
fun CategoriesPayload.toCategoriesEntity(baseUrl: String): CategoriesEntity =
    CategoriesEntity(
        id = id!!,
        title = title,
        parent = parent,
        // Image path is resolved against the base URL for the device's screen density
        img = baseUrl + Utils.getDensity() + "/" +img,
        index = index,
        info = info!!,
        type = type,
        cashBackRate = cashBackRate,
        cashBackLimit = cashBackLimit,
        serviceName = serviceName
    )

/**
 * img is copied as stored, so the result keeps the prefixed path rather than the payload's
 * original img.
 */
fun CategoriesEntity.toCategoriesPayload(): CategoriesPayload =
    CategoriesPayload(
        id = id,
        title = title,
        parent = parent,
        img = img,
        index = index,
        info = info,
        type = type,
        cashBackRate = cashBackRate,
        cashBackLimit = cashBackLimit,
        serviceName = serviceName
    )

/**
 * img is already the full path built by toCategoriesEntity; missing texts become empty strings.
 */
fun CategoriesEntity.toBaseProvider(): BaseProvider =
    BaseProvider(
        id = id,
        title = title ?: "",
        img = img ?: "",
        index = index,
        cashBackRate = cashBackRate ?: "",
        type = type ?: "",
        serviceName = serviceName
    )
