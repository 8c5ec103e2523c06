package tj.alif.mobi.installment.presentation.screens.identification

// Resolves the lazy-list content type of the requirement image at the given index.
class RequirementImageContentType(
    private val contentType: (Pair<String, Int>) -> Any?,
    private val items: List<Pair<String, Int>>
) : (Int) -> Any? by {
    /**
     * The index must lie within items; otherwise the list lookup throws IndexOutOfBoundsException.
     */
    contentType(items[it])
}
