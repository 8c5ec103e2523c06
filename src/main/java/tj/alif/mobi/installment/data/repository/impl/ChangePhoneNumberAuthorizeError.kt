/*
 * Emits an Error resource when authorization for a phone number change fails.
 */
package tj.alif.mobi.installment.data.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource

internal suspend fun FlowCollector<Resource<Int>>.handleChangePhoneNumberAuthorizeError(
    e: Throwable
) {
    // A null message falls back to an empty string, and the error is sent with -1 as its second
    // argument.
    val errorMessage = e.message ?: ""
    emit(Resource.Error(errorMessage, -1))
}
