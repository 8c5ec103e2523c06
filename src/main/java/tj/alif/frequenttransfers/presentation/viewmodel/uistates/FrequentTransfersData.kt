/*
 * One frequent-transfer entry with nullable destination fields; amount, provider, type and color
 * are var, so they can change in place, which also changes equals and hashCode.
 */
package tj.alif.frequenttransfers.presentation.viewmodel.uistates

import androidx.compose.ui.graphics.Color

data class FrequentTransfersData(
    val id: Int?,
    val destAccount: String?,
    val destAccountName: String?,
    val destAccountDisplayName: String?,
    val destAccountType: String?,
    val destAccountGate: String?,
    val destAccountAddressMethod: String?,
    var amount: String?,
    var providerID: Int?,
    var providerFuncPrefix: String?,
    var type: String,
    var color: Color?
)
