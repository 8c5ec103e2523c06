/*
 * Another empty no-argument callback; calling it has no effect.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.receiver

private val NoOpSecondAction: () -> Unit = {}
