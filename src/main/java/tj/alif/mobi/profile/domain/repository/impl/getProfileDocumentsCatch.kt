package tj.alif.mobi.profile.domain.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.common.ProfileDocumentsData

// Errors are swallowed; nothing is emitted.
internal suspend fun getProfileDocumentsCatch(
    collector: FlowCollector<List<ProfileDocumentsData>>,
    e: Throwable
) {
}
