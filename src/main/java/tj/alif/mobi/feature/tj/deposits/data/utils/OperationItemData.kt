/*
 * Pairs an optional integer icon and a name with an OperationsItemTypes value; every field starts
 * as null.
 */
package tj.alif.mobi.feature.tj.deposits.data.utils

data class OperationItemData(
    var icon: Int? = null,
    var name: String? = null,
    var operationType: OperationsItemTypes? = null,
)
