/*
 * Sorts contacts by isWallet only; two wallets, or two non-wallets, compare equal.
 */
package tj.alif.mobi.topuptoalifmobi

import tj.alif.mobi.core.model.contact.ContactModel

// Orders wallet contacts before the others.
private class WalletFirstComparator : Comparator<ContactModel> {
    /**
     * Negation maps wallets to false, which ranks lower: (wallet, non-wallet) compares negative.
     */
    override fun compare(o1: ContactModel?, o2: ContactModel?): Int {
        return compareValues(!o1!!.isWallet, !o2!!.isWallet)
    }
}
