/*
 * Converts a response into an ActivityAreaEntity, using 0 for a null id and an empty string for a
 * null body; requirements are not carried over.
 */
@file:JvmName("ActivityAreaResponseKt")

package tj.alif.mobi.feature.uz.installment.data.models.responses.activity

import tj.alif.mobi.core.database.entity.installment.activity.ActivityAreaEntity

fun ActivityAreaResponse.toEntity() = ActivityAreaEntity(
    id ?: 0,
    body ?: ""
)
