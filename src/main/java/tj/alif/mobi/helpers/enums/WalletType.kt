package tj.alif.mobi.helpers.enums

/**
 * Two wallet kinds as plain constants with no attached data.
 */
enum class WalletType {
    UZ_WALLET,
    TJ_WALLET
}
