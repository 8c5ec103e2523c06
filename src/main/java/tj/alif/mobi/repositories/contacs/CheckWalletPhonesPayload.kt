/*
 * Per-phone result: the phone, a wallet flag and the wallet's country id.
 */
package tj.alif.mobi.repositories.contacs

data class CheckWalletPhonesPayload(val phone:String?,
                                    val isWallet:Boolean,
                                    val walletCountryID:Int)
