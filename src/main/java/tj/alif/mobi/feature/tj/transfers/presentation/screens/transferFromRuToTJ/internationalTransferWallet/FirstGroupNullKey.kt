/*
 * Ignores whatever argument it gets and always returns null.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet

private object FirstGroupNullKey {
    operator fun invoke(it: Any?): Void? = null
}
