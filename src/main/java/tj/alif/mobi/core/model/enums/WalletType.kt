/*
 * Names two wallet kinds, UZ_WALLET and TJ_WALLET.
 */
package tj.alif.mobi.core.model.enums

enum class WalletType {
    UZ_WALLET,
    TJ_WALLET,
}
