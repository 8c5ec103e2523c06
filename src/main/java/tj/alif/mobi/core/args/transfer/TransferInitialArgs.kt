/*
 * Bundles shortcut, account, phone number, amount and a navigate flag, each defaulting to empty or
 * false.
 */
package tj.alif.mobi.core.args.transfer

data class TransferInitialArgs(
    val shortcut: String = "",
    val account: String = "",
    val phoneNumber: String = "",
    val navigate: Boolean = false,
    val amount: String = ""
)
