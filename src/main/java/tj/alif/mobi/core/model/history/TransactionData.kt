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
)
