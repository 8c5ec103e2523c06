package tj.alif.mobi.installment.presentation.screens.identification

// Default content type for list items: none.
object SendingDocsItemKey : (Any?) -> Nothing? {
    /**
     * Ignores its argument, so every item gets the same null result.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
