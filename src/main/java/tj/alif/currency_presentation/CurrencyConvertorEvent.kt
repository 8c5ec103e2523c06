/*
 * Defines the closed set of actions the currency converter screen can raise, so a `when` over them
 * can be exhaustive. Actions with a payload are data classes. Actions without one are singleton
 * objects, so equality between them is identity.
 */
package tj.alif.currency_presentation

import tj.alif.mobi.core.model.converter.CurrencyItemDto

sealed class CurrencyConvertorEvent {
    data class TabChanged(val tab: Int) : CurrencyConvertorEvent()
    /**
     * isTo defaults to false here and to true in OnConvertTo, so the two differ only by that
     * default unless a caller passes the flag.
     */
    data class OnConvertFrom(val isTo: Boolean = false) : CurrencyConvertorEvent()
    data class OnConvertTo(val isTo: Boolean = true) : CurrencyConvertorEvent()
    data class OnCountryCurrencySelected(val country: CurrencyItemDto) : CurrencyConvertorEvent()
    /**
     * equals, hashCode and toString are written by hand over type. The class is final, so the
     * no-argument constructor runs only through the secondary one, and type is always set before
     * it is read.
     */
    class OnConvertorSelectType protected constructor() : CurrencyConvertorEvent() {
        lateinit var type: String
            private set

        constructor(type: String) : this() {
            this.type = type
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnConvertorSelectType) return false
            return type == other.type
        }

        override fun hashCode(): Int = type.hashCode()

        override fun toString(): String = "OnConvertorSelectType(type=$type)"
    }
    object ModalClosed : CurrencyConvertorEvent()
    data class OnAmountChanged(val amount: String) : CurrencyConvertorEvent()
    object OnReplace : CurrencyConvertorEvent()
    object OnTransferClicked : CurrencyConvertorEvent()
    data class OnSelectCurrencyType(val type: String) : CurrencyConvertorEvent()
}
