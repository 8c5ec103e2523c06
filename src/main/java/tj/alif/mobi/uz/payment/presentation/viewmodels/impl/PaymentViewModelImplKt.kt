/*
 * Maps each provider field definition to an input item for a multi-field form, copying its
 * descriptive properties and starting with empty entered text and no error message.
 */
@file:JvmName("PaymentViewModelImplKt")

package tj.alif.mobi.uz.payment.presentation.viewmodels.impl

import tj.alif.mobi.core.model.provider.ProviderFields
import tj.alif.mobi.uz.payment.data.model.MultiFieldItem

fun List<ProviderFields>.toMultiFields(): List<MultiFieldItem> = map {
    MultiFieldItem(
        textValue = "",
        errorMessage = "",
        id = it.id,
        title = it.title,
        prefix = it.prefix,
        functionalPrefix = it.functionalPrefix,
        keyboard = it.keyboard,
        regex = it.regex,
        mask = it.mask,
        value = it.value,
        selectedPrefix = it.selectedPrefix
    )
}
