/*
 * Groups a loading flag, a tariff list and an error string; the defaults give an idle, empty
 * state.
 */
package tj.alif.mobi.core.model.withdrawalscash

data class WithdrawalsTariffState(
    val isLoading: Boolean = false,
    val tariff: List<WithdrawalsTariff> = emptyList(),
    val error: String = ""
)
