/*
 * Picks the configured transaction limit for a transfer in two steps: it first sorts the source
 * and destination pair into an OperationType, then scans a limit list for the entry whose gates,
 * account types, operation type and currency all match. There are two parallel paths. One works on
 * PaymentMethodProps, using method and accountId. The other works on CardData, where cardType
 * plays the role of method and cardID that of the account. The CardData path folds the "humouz"
 * and "uzcard" card types into the generic card type before both sorting and matching.
 * Wallet-destination cases read the stored account id and wallet number from SettingsHelper, so
 * results depend on that shared state.
 */
package tj.alif.mobi.core.common

import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.model.payment.PaymentMethodProps

object LimitHelper {
    /**
     * Returns null when limits is null or empty, when no entry matches, or when an exception is
     * thrown while sorting or matching (it is printed and swallowed). The first matching entry in
     * list order wins, so a later duplicate is never returned.
     */
    fun getLimit(source: PaymentMethodProps, dest: PaymentMethodProps, limits: List<TransactionLimit>?, currency: String): TransactionLimit? {
        if (limits.isNullOrEmpty())
            return null

        try {
            // An invoice destination is forced to PAYMENT whatever the source, and the general
            // classifier is skipped for it.
            val type = if (dest.method == AccountType.INVOICE.value)
                OperationType.PAYMENT
            else
                getOperationType(source, dest)

            for (limit in limits) {
                // Gates and account types are compared exactly, while operationType and currency
                // ignore case. For example, currency "usd" matches a limit with "USD", but a
                // destAccountType differing only in case does not match.
                if (limit.sourceAccountGate == source.gate &&
                    limit.sourceAccountType == source.method &&
                    limit.destAccountGate == dest.gate &&
                    limit.destAccountType == dest.method &&
                    limit.operationType.equals(type.value, true) &&
                    limit.currency.equals(currency, true)
                    ) {
                    return limit
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Branches first on the source method, then on the destination method and gate. Any source or
     * destination it does not recognise ends in TRANSFER. For example, a wallet to merchant with a
     * gate other than INVOICEUZ or NOBILLING_UZ gives TRANSFER, and so does a wallet to deposit
     * whose gate is not CBS.
     */
    fun getOperationType(source: PaymentMethodProps, dest: PaymentMethodProps): OperationType {
        val type: OperationType
        if (source.method == SelectedMethod.WALLET.type) { // FROM Wallet
            if (dest.method == SelectedMethod.CARD.type && dest.gate == Gate.ATTO.type) { // TO CARD ATTO
                type = OperationType.C2C
            } else if (dest.method == SelectedMethod.ACCOUNT.type && dest.gate == Gate.SADERAT.type) { // FROM Wallet TO USLUGI
                type = OperationType.PAYMENT
            } else if (dest.method == SelectedMethod.MERCHANT.type && dest.gate == Gate.INVOICEUZ.type) { // TO QRraqami invoice
                type = OperationType.PAYMENT_QR
            } else if (dest.method == SelectedMethod.MERCHANT.type && dest.gate == Gate.NOBILLING_UZ.type) { // TO QR nobillingUz
                type = OperationType.NOBILLING_QR
            } else if (dest.method == SelectedMethod.DEPOSIT.type && dest.gate == Gate.CBS.type) { // TO Deposit
                type = OperationType.PAYMENT // deposit payment to wallet
            } else if (dest.method == SelectedMethod.INSTALLMENTS.type && dest.gate == Gate.CBS.type) { // TO RASSROCHKA
                type = OperationType.PAYMENT // shop payment to wallet
            } else {
                type = OperationType.TRANSFER
            }
        } else if (source.method == SelectedMethod.CARD.type) { // FROM CARD UZCARD, HUMO
            if (dest.method == SelectedMethod.WALLET.type) { // TO Wallet
                // A wallet destination is a TOPUP only when its accountId equals the stored
                // account id or the stored wallet number, meaning the user's own wallet. Any other
                // wallet is a TRANSFER to someone else.
                if (SettingsHelper.getAccountId() != dest.accountId && SettingsHelper.getWalletNumber() != dest.accountId) {
                    type = OperationType.TRANSFER
                } else {
                    type = OperationType.TOPUP
                }
            } else if (dest.method == SelectedMethod.CARD.type) { // CARDS
                type = OperationType.C2C // transfer to card uzcard, humo
            } else if (dest.method == SelectedMethod.ACCOUNT.type) { // USLUGI
                if (dest.gate == Gate.SADERAT.type) {
                    type = OperationType.PAYMENT // payment for services
                } else if (dest.gate == Gate.ALIF_PAY.type) {
                    // Card to account splits three ways by gate: SADERAT is a service PAYMENT,
                    // ALIF_PAY is a TRANSFER, and any other gate is treated as C2C.
                    type = OperationType.TRANSFER // transfer party acc
                } else {
                    type = OperationType.C2C // transfer UC
                }
            } else if (dest.method == SelectedMethod.MERCHANT.type) { // QR
                // Only INVOICEUZ and NOBILLING_UZ merchants get QR-specific types. Any other
                // merchant gate from a card is a TRANSFER.
                if (dest.gate == Gate.INVOICEUZ.type) { // TO QRraqami invoice
                    type = OperationType.PAYMENT_QR
                } else if (dest.gate == Gate.NOBILLING_UZ.type) { // TO QRraqami NOBILLING
                    type = OperationType.NOBILLING_QR
                } else {
                    type = OperationType.TRANSFER
                }
            } else if (dest.method == SelectedMethod.DEPOSIT.type) { // DEPOSIT
                // From a card, deposit and installment destinations are PAYMENT without any gate
                // check, unlike the wallet and bonus branches, which require the CBS gate.
                type = OperationType.PAYMENT // deposit payment to card
            } else if (dest.method == SelectedMethod.INSTALLMENTS.type) { // RASSROCHKA
                type = OperationType.PAYMENT
            } else {
                type = OperationType.TRANSFER
            }
        } else if (source.method == SelectedMethod.MOBILE.type) { // FROM Mobile balance
            if (dest.method == SelectedMethod.WALLET.type) {// TO Wallet
                if (SettingsHelper.getAccountId() != dest.accountId && SettingsHelper.getWalletNumber() != dest.accountId) {
                    type = OperationType.TRANSFER
                } else {
                    type = OperationType.TOPUP
                }
            }  else if (dest.method == SelectedMethod.MERCHANT.type) { // QR
                // From mobile balance, only INVOICEUZ gives PAYMENT_QR. A NOBILLING_UZ merchant
                // falls to TRANSFER here, unlike the wallet, card and bonus sources.
                type = if (dest.gate == Gate.INVOICEUZ.type) {
                    OperationType.PAYMENT_QR
                } else {
                    OperationType.TRANSFER
                }
            } else if (dest.method == SelectedMethod.CARD.type) { // CARDS
                type = OperationType.TRANSFER
            } else if (dest.method == SelectedMethod.DEPOSIT.type) { // DEPOSIT
                type = OperationType.PAYMENT // deposit payment to mobile
            } else if (dest.method == SelectedMethod.INSTALLMENTS.type) { // RASSROCHKA
                type = OperationType.PAYMENT
            } else {
                type = OperationType.TRANSFER
            }
        } else if (source.method == SelectedMethod.BONUS.type) { // FROM Bonus
            if (dest.method == SelectedMethod.CARD.type && dest.gate == Gate.ATTO.type) { // TO CARD ATTO
                type = OperationType.C2C
            } else if (dest.method == SelectedMethod.WALLET.type) {
                if (SettingsHelper.getAccountId() != dest.accountId && SettingsHelper.getWalletNumber() != dest.accountId) {
                    type = OperationType.TRANSFER
                } else {
                    type = OperationType.TOPUP
                }
            } else if (dest.method == SelectedMethod.ACCOUNT.type && dest.gate == Gate.SADERAT.type) { // FROM Bonus TO USLUGI
                type = OperationType.PAYMENT
            } else if (dest.method == SelectedMethod.MERCHANT.type && dest.gate == Gate.INVOICEUZ.type) { // TO QRraqami invoice
                type = OperationType.PAYMENT_QR
            } else if (dest.method == SelectedMethod.MERCHANT.type && dest.gate == Gate.NOBILLING_UZ.type) { // TO QR nobillingUz
                type = OperationType.NOBILLING_QR
            } else if (dest.method == SelectedMethod.DEPOSIT.type && dest.gate == Gate.CBS.type) { // TO Deposit
                type = OperationType.PAYMENT
            } else if (dest.method == SelectedMethod.INSTALLMENTS.type && dest.gate == Gate.CBS.type) { // TO RASSROCHKA
                type = OperationType.PAYMENT
            } else {
                type = OperationType.TRANSFER
            }
        } else if (source.method == SelectedMethod.DEPOSIT.type) {
            if (dest.method == SelectedMethod.DEPOSIT.type) {
                type = OperationType.TRANSFER
            } else if (dest.method == SelectedMethod.INSTALLMENTS.type) {
                type = OperationType.PAYMENT
            } else {
                type = OperationType.TRANSFER
            }
        } else {
            type = OperationType.TRANSFER
        }
        return type
    }

    /**
     * The CardData counterpart of the lookup above: same null, empty, first-match and exception
     * behaviour, but applied to normalised copies of the cards.
     */
    fun getLimit(sourceCardData: CardData, destCardData: CardData, limits: List<TransactionLimit>?, currency: String): TransactionLimit? {
        if (limits.isNullOrEmpty())
            return null

        // Normalises the card type: "humouz" or "uzcard" become SelectedMethod.CARD.type, any
        // other value passes through, and null becomes an empty string. For example, a "humouz"
        // card is matched against limits stored under the generic card type.
        val sourceCardType = if (sourceCardData.cardType != "humouz" &&
            sourceCardData.cardType != "uzcard") sourceCardData.cardType ?: "" else SelectedMethod.CARD.type

        val destCardType = if (destCardData.cardType != "humouz" &&
            destCardData.cardType != "uzcard") destCardData.cardType ?: "" else SelectedMethod.CARD.type

        // Copies carry the normalised type, so the caller's CardData objects are left unchanged
        // while the copies drive both sorting and matching.
        val sourceData = sourceCardData.copy(cardType = sourceCardType)
        val destData = destCardData.copy(cardType = destCardType)

        try {
            val type: OperationType
            // A deposit destination on the CBS gate is forced to PAYMENT, because the CardData
            // classifier below checks no deposit destination.
            if (destData.cardType == AccountType.DEPOSIT.value && destData.gate == Gate.CBS.type) {
                type = OperationType.PAYMENT
            } else {
                type = getOperationType(sourceData, destData)
            }

            for (limit in limits) {
                // Matches on the normalised cardType in place of the method, with the same case
                // rules as the PaymentMethodProps lookup.
                if (limit.sourceAccountGate == sourceData.gate &&
                    limit.sourceAccountType == sourceData.cardType &&
                    limit.destAccountGate == destData.gate &&
                    limit.destAccountType == destData.cardType &&
                    limit.operationType.equals(type.value, true) &&
                    limit.currency.equals(currency, true)
                ) {
                    return limit
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Mirrors the PaymentMethodProps classifier, reading cardType as the method and cardID as the
     * account, with these differences. It normalises the card types itself, so it can be called
     * directly. It has no deposit or installment destination branches. Card to a non-SADERAT
     * account is always C2C. An installments source is sorted by destination gate alone.
     */
    fun getOperationType(sourceCardData: CardData, destCardData: CardData): OperationType {
        val sourceCardType = if (sourceCardData.cardType != "humouz" &&
            sourceCardData.cardType != "uzcard") sourceCardData.cardType ?: "" else SelectedMethod.CARD.type

        val destCardType = if (destCardData.cardType != "humouz" &&
            destCardData.cardType != "uzcard") destCardData.cardType ?: "" else SelectedMethod.CARD.type

        val sourceData = sourceCardData.copy(cardType = sourceCardType)
        val destData = destCardData.copy(cardType = destCardType)

        val type: OperationType
        if (sourceData.cardType == SelectedMethod.WALLET.type) { // FROM Wallet
            if (destData.cardType == SelectedMethod.CARD.type && destData.gate == Gate.ATTO.type) { // TO CARD ATTO
                type = OperationType.C2C
            } else if (destData.cardType == SelectedMethod.ACCOUNT.type && destData.gate == Gate.SADERAT.type) { // FROM Wallet TO USLUGI
                type = OperationType.PAYMENT
            } else if (destData.cardType == SelectedMethod.MERCHANT.type && destData.gate == Gate.INVOICEUZ.type) { // TO QRraqami invoice
                type = OperationType.PAYMENT_QR
            } else if (destData.cardType == SelectedMethod.MERCHANT.type && destData.gate == Gate.NOBILLING_UZ.type) { // TO QR nobillingUz
                type = OperationType.NOBILLING_QR
            } else {
                type = OperationType.TRANSFER
            }
        } else if (sourceData.cardType == SelectedMethod.CARD.type) { // FROM CARD UZCARD, HUMO
            if (destData.cardType == SelectedMethod.WALLET.type) { // TO Wallet
                // cardID is turned into a string before comparing with the stored account id and
                // wallet number. A match means the user's own wallet, so TOPUP. Otherwise the
                // result is TRANSFER.
                if (SettingsHelper.getAccountId() != destData.cardID.toString() && SettingsHelper.getWalletNumber() != destData.cardID.toString()) {
                    type = OperationType.TRANSFER
                } else {
                    type = OperationType.TOPUP
                }
            } else if (destData.cardType == SelectedMethod.CARD.type) { // CARDS
                type = OperationType.C2C // transfer to card uzcard, humo
            } else if (destData.cardType == SelectedMethod.ACCOUNT.type) { // USLUGI
                if (destData.gate == Gate.SADERAT.type) {
                    type = OperationType.PAYMENT // payment for services
                } else {
                    // Unlike the PaymentMethodProps version, an ALIF_PAY account destination is
                    // not singled out here and ends up as C2C.
                    type = OperationType.C2C // transfer UC
                }
            } else if (destData.cardType == SelectedMethod.MERCHANT.type) { // QR
                if (destData.gate == Gate.INVOICEUZ.type) { // TO QRraqami invoice
                    type = OperationType.PAYMENT_QR
                } else if (destData.gate == Gate.NOBILLING_UZ.type) { // TO QRraqami nobillingUz
                    type = OperationType.NOBILLING_QR
                } else {
                    type = OperationType.TRANSFER
                }
            } else {
                type = OperationType.TRANSFER
            }
        } else if (sourceData.cardType == SelectedMethod.MOBILE.type) { // FROM Mobile
            if (destData.cardType == SelectedMethod.WALLET.type) { // TO Wallet
                if (SettingsHelper.getAccountId() != destData.cardID.toString() && SettingsHelper.getWalletNumber() != destData.cardID.toString()) {
                    type = OperationType.TRANSFER
                } else {
                    type = OperationType.TOPUP
                }
            } else if (destData.cardType == SelectedMethod.MERCHANT.type) { // QR
                if (destData.gate == Gate.INVOICEUZ.type) { // TO QRraqami invoice
                    type = OperationType.PAYMENT_QR
                } else {
                    type = OperationType.TRANSFER
                }
            } else if (destData.cardType == SelectedMethod.CARD.type) { // CARDS
                // Both the card branch and the fallback give TRANSFER, so from mobile only a
                // wallet or an INVOICEUZ merchant changes the result.
                type = OperationType.TRANSFER
            } else {
                type = OperationType.TRANSFER
            }
        } else if (sourceData.cardType == SelectedMethod.BONUS.type) { // FROM BONUS
            if (destData.cardType == SelectedMethod.CARD.type && destData.gate == Gate.ATTO.type) { // TO CARD ATTO
                type = OperationType.C2C
            } else if (destData.cardType == SelectedMethod.WALLET.type) {
                if (SettingsHelper.getAccountId() != destData.cardID.toString() && SettingsHelper.getWalletNumber() != destData.cardID.toString()) {
                    type = OperationType.TRANSFER
                } else {
                    type = OperationType.TOPUP
                }
            } else if (destData.cardType == SelectedMethod.ACCOUNT.type && destData.gate == Gate.SADERAT.type) { // FROM Bonus TO USLUGI
                type = OperationType.PAYMENT
            } else if (destData.cardType == SelectedMethod.MERCHANT.type && destData.gate == Gate.INVOICEUZ.type) { // TO QRraqami invoice
                type = OperationType.PAYMENT_QR
            } else if (destData.cardType == SelectedMethod.MERCHANT.type && destData.gate == Gate.NOBILLING_UZ.type) { // TO QR nobillingUz
                type = OperationType.NOBILLING_QR
            } else {
                type = OperationType.TRANSFER
            }
        } else if (sourceData.cardType == SelectedMethod.INSTALLMENTS.type) {
            // From installments the destination type is ignored: only the gate decides between
            // PAYMENT_QR, NOBILLING_QR and TRANSFER.
            if (destData.gate == Gate.INVOICEUZ.type) { // TO QRraqami invoice
                type = OperationType.PAYMENT_QR
            } else if (destData.gate == Gate.NOBILLING_UZ.type) { // TO QRraqami nobillingUz
                type = OperationType.NOBILLING_QR
            } else {
                type = OperationType.TRANSFER
            }
        } else {
            type = OperationType.TRANSFER
        }
        return type
    }
}
