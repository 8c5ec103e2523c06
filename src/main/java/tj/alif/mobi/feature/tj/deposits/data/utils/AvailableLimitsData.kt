/*
 * Holds an icon resource id, a title, and day and month limit strings, all nullable.
 */
package tj.alif.mobi.feature.tj.deposits.data.utils

data class AvailableLimitsData(
    val icon: Int? = null,
    val title: String? = null,
    val dayLimit: String? = null,
    val monthLimit: String? = null,
)
