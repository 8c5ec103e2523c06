/*
 * Lists two tab choices, RECENTS and MYCARDS, with no data attached.
 */
package tj.alif.mobi.transfer.presentation.arguments

enum class TransferTabs { RECENTS, MYCARDS }
