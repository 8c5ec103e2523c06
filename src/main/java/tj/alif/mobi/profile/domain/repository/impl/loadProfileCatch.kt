package tj.alif.mobi.profile.domain.repository.impl

import kotlinx.coroutines.flow.FlowCollector

// Errors are swallowed; nothing is emitted.
internal suspend fun loadProfileCatch(collector: FlowCollector<Unit>, e: Throwable) {
}
