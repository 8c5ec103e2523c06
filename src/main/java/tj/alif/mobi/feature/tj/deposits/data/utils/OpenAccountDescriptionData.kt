/*
 * Holds an optional icon, title and description, each mutable and null by default.
 */
package tj.alif.mobi.feature.tj.deposits.data.utils

data class OpenAccountDescriptionData(
    var icon: String? = null,
    var title: String? = null,
    var description: String? = null,
)
