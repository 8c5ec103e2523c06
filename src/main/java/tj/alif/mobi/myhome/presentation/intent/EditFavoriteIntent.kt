/*
 * Carries edits to account and amount, each as raw text.
 */
package tj.alif.mobi.myhome.presentation.intent

interface EditFavoriteIntent {
    data class AccountChanged(val account: String) : EditFavoriteIntent
    data class AmountChanged(val amount: String) : EditFavoriteIntent
}
