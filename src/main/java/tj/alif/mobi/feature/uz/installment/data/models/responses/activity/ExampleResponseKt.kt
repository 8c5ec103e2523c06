/*
 * Turns an ExampleResponse, plus an activity id and header from the caller, into an ExampleEntity,
 * replacing null texts with empty strings.
 */
@file:JvmName("ExampleResponseKt")

package tj.alif.mobi.feature.uz.installment.data.models.responses.activity

import tj.alif.mobi.core.database.entity.installment.activity.ExampleEntity

fun ExampleResponse.toEntity(header: String, idActivity: Int) = ExampleEntity(
    idActivity,
    title ?: "",
    sampleImage ?: "",
    description ?: "",
    header
)
