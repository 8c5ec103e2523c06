/*
 * Forwards each value to the wrapped collector only while the view model's firstTimeMerchants flag
 * is true; the flag is read again at every emission.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import kotlinx.coroutines.flow.FlowCollector

class FirstTimeFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val viewModel: InstallmentViewModelImpl
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (viewModel.firstTimeMerchants) {
            collector.emit(value)
        }
    }
}
