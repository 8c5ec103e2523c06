/*
 * Takes the avatar collector and the thrown error, and its body emits nothing.
 */
package tj.alif.mobi.data

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.model.profile.AvatarData

internal class DeleteAvatarErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<AvatarData>, e: Throwable) {

    }
}
