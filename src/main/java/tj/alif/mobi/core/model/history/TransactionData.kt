package tj.alif.mobi.core.model.history

/**
 * Only key is required; valueFromRes defaults to -1 when not given.
 */
data class TransactionData(
    val key: Int,
    val value: String = "",
    val valueFromRes: Int  = -1,
    val mixResource: Boolean = false,
    val order: Int = 0,
    val isRoundedBack: Boolean = false,
) {
    /** The UZ history's and search's rows name the same fields name, value, id, isPercent and type. */
    constructor(name: Int, value: String = "", id: Int = -1, isPercent: Boolean = false, type: Int = 0) :
        this(name, value, id, isPercent, type, false)

    /** Search's detail rows name them labelRes, valueFromRes, isAmount, type and isCommission (always by name). */
    constructor(labelRes: Int, type: Int = 0, value: String = "", valueFromRes: Int = -1, isAmount: Boolean = false, isCommission: Boolean = false) :
        this(labelRes, value, valueFromRes, isAmount, type, isCommission)

    /** Search's receipt rows name them title, amount, amountLabel and showCurrency. */
    constructor(title: Int, amount: String = "", amountLabel: Int = -1, showCurrency: Boolean = false) :
        this(title, amount, amountLabel, showCurrency, 0, false)

    /** The receipts' rows: a title, its value (or a subtitle's text in its place) and the currency label after it. */
    constructor(title: Int, value: String?, subtitle: Int = -1, iconId: Int = -1, isIconReverse: Boolean = false) :
        this(key = title, value = value.orEmpty(), valueFromRes = if (subtitle > 0) subtitle else iconId, mixResource = isIconReverse)
}
