/*
 * A closed set of actions a transaction entry can offer, each a singleton object.
 */
package tj.alif.mobi.core.model.history

/**
 * Because the class is sealed, a `when` over it can cover every object without an else branch.
 */
sealed class TransactionAction {
    object DownloadReceipt : TransactionAction()
    object GetReceipt : TransactionAction()
    object FiscalReceipt : TransactionAction()
    object Repeat : TransactionAction()
    object AddFavorite : TransactionAction()
    object Support : TransactionAction()
    object WriteComment : TransactionAction()
    object MakeTransfer : TransactionAction()

}
