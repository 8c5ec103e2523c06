/*
 * Enumerates three bottom-sheet variants so callers choose from a closed set rather than raw
 * strings.
 */
package tj.alif.mobi.feature.tj.deposits.data.utils

enum class HistoryBottomSheetType {
    AmountBottomSheet,
    HistoryDetailBottomSheet,
    DefaultBottomSheet
}
