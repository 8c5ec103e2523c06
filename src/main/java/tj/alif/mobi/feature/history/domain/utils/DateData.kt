/*
 * Holds a date range's bounds as strings, both empty by default.
 */
package tj.alif.mobi.feature.history.domain.utils

data class DateData(
    val dateFrom: String = "",
    val dateTo: String = ""
)
