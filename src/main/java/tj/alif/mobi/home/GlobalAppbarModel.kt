/*
 * Holds the app bar's display name and optional logo reference.
 */
package tj.alif.mobi.home

data class GlobalAppbarModel(
    val name: String,
    val logo: String?,
    private val prevName: String = "",
)
