/*
 * Holds the values shown for one auto payment as an immutable data class; every field has a
 * default, so an empty instance can be built and filled through named arguments or copy.
 */
package tj.alif.mobi.favorites.domain.models

import tj.alif.mobi.core.model.provider.ProviderFieldsModel

data class AutoPaymentUiData(
    val id: Int = -1,
    val destAccount: String = "",
    val paymentName: String = "",
    val amount: Int = 0,
    val frequency: String = "",
    val currency: String = "",
    val icon: String = "",
    val createdAt: String = "",
    val sourceAccount: String = "",
    val sourceAccountName: String = "",
    val nextPaymentDate: String = "",
    val allowOverdraft: Boolean = false,
    val providerFields: List<ProviderFieldsModel> = emptyList(),
    val providerId: Int = -1,
)
