/*
 * Holds a type's display label; its id and valueMember stay private to the class.
 */
package tj.alif.mobi.repositories.card

data class TypeModel constructor(
    private val id: String,
    val label: String,
    private val valueMember: String,
)
