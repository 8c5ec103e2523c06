/*
 * Builds the fixed list of deposit operation entries, transactions and installment, each pairing
 * an icon, a localized name and its OperationsItemTypes value.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountslist

import android.content.Context
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.data.utils.OperationItemData
import tj.alif.mobi.feature.tj.deposits.data.utils.OperationsItemTypes

class DepositAccountList(context: Context) {
    /**
     * Names are resolved from the Context once, when the instance is created. A later locale
     * change needs a new instance.
     */
    val operationList = listOf(
        OperationItemData(
            icon = R.drawable.ic_operations_transactions_deposits,
            name = context.getString(R.string.deposits_operations_transactions),
            operationType = OperationsItemTypes.transactions
        ),
        OperationItemData(
            icon = R.drawable.ic_operations_alif_installment_deposits,
            name = context.getString(R.string.deposits_operations_installment),
            operationType = OperationsItemTypes.installment
        ),
    )
}
