/*
 * A content-type function that ignores the Destination and always returns null.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.receiver

import tj.alif.mobi.core.model.payment.Destination

private val NullContentType: (Destination) -> Nothing? = { null }
