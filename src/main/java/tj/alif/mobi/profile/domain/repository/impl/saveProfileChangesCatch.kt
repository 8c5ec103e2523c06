package tj.alif.mobi.profile.domain.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.common.ProfileResultData

// Errors are swallowed; nothing is emitted.
internal suspend fun saveProfileChangesCatch(
    collector: FlowCollector<ProfileResultData>,
    e: Throwable
) {
}
