/*
 * Carries the provider, both amount strings, the currency and the source and destination accounts.
 */
package tj.alif.mobi.salom.presentation.screens.salomcondition

import tj.alif.mobi.core.model.provider.ProvidersPayload

data class SalomConditionScreenModel(
    val provider: ProvidersPayload,
    val amount: String,
    val convertedAmount: String,
    val currency: String,
    val destAccount: String,
    val sourceAccount: String,
)
