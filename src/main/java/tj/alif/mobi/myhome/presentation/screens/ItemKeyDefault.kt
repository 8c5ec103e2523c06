package tj.alif.mobi.myhome.presentation.screens

// Default content type for lazy list items: none.
internal object ItemKeyDefault : (Any?) -> Any? {
    /**
     * Returns null for every item, so all items share one content type.
     */
    override fun invoke(item: Any?) = null
}
