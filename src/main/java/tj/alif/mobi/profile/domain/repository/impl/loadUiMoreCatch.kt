package tj.alif.mobi.profile.domain.repository.impl

import kotlinx.coroutines.flow.FlowCollector

// Errors are swallowed; nothing is emitted.
internal suspend fun loadUiMoreCatch(collector: FlowCollector<Unit>, e: Throwable) {
}
