/*
 * Copies each Resource of identification files that arrives from upstream straight into the view
 * model's _identificationFiles value. Each new emission replaces the one held before, so only the
 * latest is kept.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.identification.InstallmentIdentificationFiles

class IdentificationFilesCollector(
    private val viewModel: InstallmentIdentificationViewModel
) : FlowCollector<Resource<InstallmentIdentificationFiles>> {
            override suspend fun emit(value: Resource<InstallmentIdentificationFiles>) {
                viewModel._identificationFiles.value = value
            }
        }
