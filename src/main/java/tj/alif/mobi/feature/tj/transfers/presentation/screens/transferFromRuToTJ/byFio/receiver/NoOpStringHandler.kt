/*
 * A callback that accepts a String, discards it and does nothing.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.receiver

internal object NoOpStringHandler : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
