package tj.alif.mobi.installment.presentation.screens.identification

// Default content type for list items: none.
object SendingDocsNullKey : (Any?) -> Nothing? {
    /**
     * Ignores its argument, so every item gets the same null result.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
