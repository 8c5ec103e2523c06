/*
 * Lists three bottom-sheet kinds: time picker, regularity and DEFAULT.
 */
package tj.alif.mobi.favorites.presentation.model.uiState

enum class BottomSheetType {
    TIMEPICKER, REGULARITY, DEFAULT
}
