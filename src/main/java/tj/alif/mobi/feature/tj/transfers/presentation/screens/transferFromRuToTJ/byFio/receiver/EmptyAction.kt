/*
 * A private zero-argument callback that does nothing when invoked.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.receiver

private object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
