/*
 * Wraps a string flow so each collection routes values through CheckAccountFilterCollector, which
 * drops empty strings.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckAccountFilterFlow(private val flow: Flow<String>): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(CheckAccountFilterCollector(collector))
    }
}
