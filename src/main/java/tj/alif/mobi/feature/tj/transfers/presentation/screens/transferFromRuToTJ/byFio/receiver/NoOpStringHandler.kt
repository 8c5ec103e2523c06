package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.receiver

/**
 * Fits any (String) -> Unit parameter; every value is discarded.
 */
private object NoOpStringHandler : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
