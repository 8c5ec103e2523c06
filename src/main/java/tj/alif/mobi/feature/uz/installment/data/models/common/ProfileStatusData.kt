/*
 * Pairs an InstallmentProfileStatus with optional details. Every field except the status has a
 * default, so a caller can pass only the status.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common

import tj.alif.mobi.feature.uz.installment.data.source.local.InstallmentProfileStatus

data class ProfileStatusData(
    val profileStatus: InstallmentProfileStatus,
    val isChangePhone: Boolean = false,
    val errorMessage: String = "",
    val fixReasons: List<Int> = emptyList(),
    val fixedReasonText: String = ""
)
