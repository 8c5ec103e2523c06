/*
 * A shared no-argument callback that does nothing when invoked.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.receiver

private val NoOpAction: () -> Unit = {}
