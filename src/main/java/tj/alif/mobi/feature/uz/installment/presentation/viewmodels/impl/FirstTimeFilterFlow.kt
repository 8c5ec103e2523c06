/*
 * Wraps a flow of merchant category lists so that collecting it delivers lists only while the view
 * model's firstTimeMerchants flag is true.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantCategoryData

class FirstTimeFilterFlow(
    private val flow: Flow<List<MerchantCategoryData>>,
    private val viewModel: InstallmentViewModelImpl
) :
    Flow<List<MerchantCategoryData>> {
    override suspend fun collect(collector: FlowCollector<List<MerchantCategoryData>>) {
        // The upstream flow keeps being collected while lists are dropped; only delivery to the
        // caller pauses until the flag is true again.
        flow.collect(FirstTimeFilterCollector(collector, viewModel))
    }
}
