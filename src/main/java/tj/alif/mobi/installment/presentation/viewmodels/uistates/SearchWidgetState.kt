/*
 * Two states, OPENED or CLOSED, tell whether a search widget shows.
 */
package tj.alif.mobi.installment.presentation.viewmodels.uistates

enum class SearchWidgetState {
    OPENED,
    CLOSED
}
