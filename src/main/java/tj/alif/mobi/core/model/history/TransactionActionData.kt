/*
 * Pairs one transaction action with two Int values, an icon and a title.
 */
package tj.alif.mobi.core.model.history

data class TransactionActionData(
    val icon: Int,
    val title: Int,
    val action: TransactionAction
)
