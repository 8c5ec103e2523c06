/*
 * Declares a callable that, given an application id, streams an act payload wrapped in Resource.
 */
package tj.alif.mobi.installment.domain

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.ActPayload

interface InstallmentActUseCase {
    operator fun invoke(applicationId: Int):Flow<Resource<ActPayload>>
}
