/*
 * Error handler for installment region requests that ignores the throwable and emits nothing into
 * the collector.
 */
package tj.alif.mobi.installment.data.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.identification.InstallmentRegionsModel

internal fun FlowCollector<Resource<InstallmentRegionsModel>>.handleInstallmentAppError(e: Throwable) = Unit
