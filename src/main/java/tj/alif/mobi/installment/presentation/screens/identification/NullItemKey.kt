package tj.alif.mobi.installment.presentation.screens.identification

// Default content type for lazy list items: none.
object NullItemKey : (Any?) -> Nothing? {
    /**
     * Always null, so every item shares a single content type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
