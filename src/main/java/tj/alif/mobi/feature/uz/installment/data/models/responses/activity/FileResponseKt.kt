/*
 * Converts a file response into a database entity for the given activity id, turning a null type,
 * key or title into an empty string.
 */
@file:JvmName("FileResponseKt")

package tj.alif.mobi.feature.uz.installment.data.models.responses.activity

import tj.alif.mobi.core.database.entity.installment.activity.AreaFileEntity

fun FileResponse.toEntity(idActivity: Int): AreaFileEntity = AreaFileEntity(
    0,
    type ?: "",
    key ?: "",
    title ?: "",
    idActivity
)
