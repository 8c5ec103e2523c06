/*
 * State for a fee screen, holding the amount, days, fee position, chosen card, loading flag, error
 * and success.
 */
package tj.alif.mobi.salom.presentation.uistates

data class TipsFeeScreenModel(
    val isLoading: Boolean = false,
    val amount: Int = 100,
    val days: Int = 3,
    val feePosition: Int = 3,
    val cardName: String = "",
    val cardId: String = "",
    val cardType: String = "",
    val error: String = "",
    val isSuccess: Boolean = false
) {
    /**
     * Ten percent of the amount, truncated toward zero, so the default 100 gives 10 and an amount
     * of 15 gives 1.
     */
    fun getMaxFee(): Int {
        return (amount * 0.1).toInt()
    }
}
