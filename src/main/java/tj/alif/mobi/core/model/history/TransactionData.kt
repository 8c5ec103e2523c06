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
}
