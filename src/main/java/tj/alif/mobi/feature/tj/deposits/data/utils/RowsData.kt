/*
 * Holds one required, immutable title and value string pair.
 */
package tj.alif.mobi.feature.tj.deposits.data.utils

data class RowsData(
    val title: String,
    val value: String,
)
