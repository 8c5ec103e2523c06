/*
 * Wraps a flow of merchant category lists so that collecting it skips every empty list.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantCategoryData

class SpecialListFilterFlow(private val flow: Flow<List<MerchantCategoryData>>) :
    Flow<List<MerchantCategoryData>> {
    override suspend fun collect(collector: FlowCollector<List<MerchantCategoryData>>) {
        // The upstream flow is collected to its end; only its empty emissions are held back from
        // the caller.
        flow.collect(SpecialListFilterCollector(collector))
    }
}
