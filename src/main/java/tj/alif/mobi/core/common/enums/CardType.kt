/*
 * Card kinds as plain constants with no code string; MASTERCARD and MASTER_CARD are separate
 * values.
 */
package tj.alif.mobi.core.common.enums

enum class CardType {
    INSTALLMENTS,
    WALLET,
    HUMO,
    HUMOUZ,
    UZCARD,
    BONUS,
    MIR,
    MASTERCARD,
    UNIONPAY,
    VISA,
    NASIA,
    ALIF_VISA,
    ALIF_VIRTUALCARD,
    MASTER_CARD
}
