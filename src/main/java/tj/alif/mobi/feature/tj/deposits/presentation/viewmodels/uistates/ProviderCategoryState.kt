/*
 * Holds only an optional providers payload, which is null by default.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.provider.ProvidersPayload

data class ProviderCategoryState(
    val provider: ProvidersPayload? = null
)
