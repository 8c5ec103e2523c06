package tj.alif.mobi.search.presentation.screens

// Default content type for the transaction list items: always null.
object TransactionItemsNullFunction : (Any?) -> Void? {
    /**
     * The argument is ignored, so every item gets the same null type.
     */
    override fun invoke(p1: Any?): Void? = null
}
