/*
 * Forwards profile status values to the wrapped collector only when their status is IDENTIFIED,
 * and drops every other status.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.feature.uz.installment.data.models.common.ProfileStatusData
import tj.alif.mobi.feature.uz.installment.data.source.local.InstallmentProfileStatus

class ProfileStatusFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value must be ProfileStatusData, or the cast throws ClassCastException.
        if ((value as ProfileStatusData).profileStatus == InstallmentProfileStatus.IDENTIFIED) {
            collector.emit(value)
        }
    }
}
