/*
 * Wraps an optional list of strings, which is null by default rather than empty.
 */
package tj.alif.mobi.requisite.presentation.arguments

data class FrequentsData(
    val frequents: List<String>? = null
)
