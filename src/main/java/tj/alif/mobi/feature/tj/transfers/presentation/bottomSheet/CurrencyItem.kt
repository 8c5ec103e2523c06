package tj.alif.mobi.feature.tj.transfers.presentation.bottomSheet

/**
 * Currency codes listed in a currency bottom sheet, one row per code in the given order.
 */
class CurrencyItem(val currencies: List<String>) : BottomSheetItem {
    override val items: List<String>
        get() = currencies
}
