/*
 * Wraps a ProfileStatusData flow so that collecting it delivers only values whose profileStatus is
 * IDENTIFIED, by passing the caller's collector through ProfileStatusFilterCollector.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.feature.uz.installment.data.models.common.ProfileStatusData

class ProfileStatusFilterFlow(private val flow: Flow<ProfileStatusData>) :
    Flow<ProfileStatusData> {
    override suspend fun collect(collector: FlowCollector<ProfileStatusData>) =
        flow.collect(ProfileStatusFilterCollector(collector))
}
