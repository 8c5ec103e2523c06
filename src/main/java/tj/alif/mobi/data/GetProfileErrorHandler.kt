/*
 * Takes the profile result collector and the thrown error, and its body emits nothing.
 */
package tj.alif.mobi.data

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.model.common.ProfileResultData

internal class GetProfileErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<ProfileResultData>, e: Throwable) {

    }
}
