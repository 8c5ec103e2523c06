/*
 * Actions for the top-currency list: select a tab by type, or fetch the list.
 */
package tj.alif.currency_presentation

sealed class CurrencyTopEvent {
    data class OnTabSelected(val type: String): CurrencyTopEvent()
    object GetTopList : CurrencyTopEvent()
}
