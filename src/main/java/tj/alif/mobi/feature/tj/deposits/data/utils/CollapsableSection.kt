/*
 * A titled section that holds a list of RowsData rows; neither field is nullable.
 */
package tj.alif.mobi.feature.tj.deposits.data.utils

data class CollapsableSection(
    val title: String,
    val rows: List<RowsData>
)
