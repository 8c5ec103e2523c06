/*
 * Names the two tabs that CurrenciesSwitcher can show as selected.
 */
package tj.alif.currency_presentation.components

enum class CurrenciesSwitcherMode {
    TRANSFERS,
    VISA
}
