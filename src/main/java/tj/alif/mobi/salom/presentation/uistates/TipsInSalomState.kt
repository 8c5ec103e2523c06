/*
 * Holds immutable screen state for a tips flow. Every field has a default, so the no-argument
 * constructor gives an idle start with amountLimit null.
 */
package tj.alif.mobi.salom.presentation.uistates

data class TipsInSalomState(
    val feePosition: Float = 0f,
    val success: Boolean = false,
    val errorMessage: String = "",
    val loading: Boolean = false,
    val withTips: Boolean = false,
    val amountLimit: ClosedFloatingPointRange<Float>? = null,
    val step: Int = 0,
    val showConfirmBottomSheet: Boolean = false,
)
