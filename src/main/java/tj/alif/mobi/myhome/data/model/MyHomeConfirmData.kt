/*
 * Every field has a default, so MyHomeConfirmData() yields no items, blank strings and
 * TransactionStatus.Empty.
 */
package tj.alif.mobi.myhome.data.model

import tj.alif.mobi.core.model.enums.TransactionStatus

data class MyHomeConfirmData(
    val items: List<PayDto> = emptyList(),
    val totalAmount: String = "",
    val homeName: String = "",
    val transactionStatus: TransactionStatus = TransactionStatus.Empty,
)
